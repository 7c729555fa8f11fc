/*
 * Pairs an integer type with nullable feedback and feature suggestion texts.
 */
package com.fennotra.mindNew.model

data class SuggestionsRequest(
    val type: Int,
    val feedback:String?,
    val suggestFeature:String?
)
