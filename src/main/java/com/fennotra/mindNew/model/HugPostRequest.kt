/*
 * Carries a post id and a hug flag, both as strings.
 */
package com.fennotra.mindNew.model

data class HugPostRequest(
    val post_id: String,
    val isHug : String
)
