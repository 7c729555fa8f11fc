/*
 * Groups one month's posts under that month's label.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class JournalPage(
    val month: String,
    val post: ArrayList<PostDetail>
)
