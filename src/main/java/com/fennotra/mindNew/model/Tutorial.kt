/*
 * One tutorial page: an integer image reference, a title and a description text.
 */
package com.fennotra.mindNew.model

data class Tutorial(
    val image: Int,
    val title: String,
    val desc:String
)
