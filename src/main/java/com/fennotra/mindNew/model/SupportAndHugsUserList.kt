/*
 * Wraps a mutable list of user entries under one data field.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class SupportAndHugsUserList(
    val data: ArrayList<SupportAndHugsUserResModel>
)
