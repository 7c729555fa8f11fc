/*
 * Identifies a post by its string id together with an integer type.
 */
package com.fennotra.mindNew.model

data class SupportAndHugsUsers(
    val post_id: String,
    val type: Int
)
