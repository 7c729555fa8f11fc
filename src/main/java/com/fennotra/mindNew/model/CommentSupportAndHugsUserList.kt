/*
 * Wraps a mutable list of SupportAndHugsUserResModel entries under data.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class CommentSupportAndHugsUserList(
    val data: ArrayList<SupportAndHugsUserResModel>
)
