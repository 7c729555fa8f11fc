/*
 * Pairs a content string with an integer id as a data class.
 */
package com.fennotra.mindNew.model

data class WebResponse(
    val content: String,
    val id: Int
)
