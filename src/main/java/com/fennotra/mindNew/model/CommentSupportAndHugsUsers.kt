/*
 * Pairs a comment id with an integer type value.
 */
package com.fennotra.mindNew.model

data class CommentSupportAndHugsUsers(
    val comment_id: String,
    val type: Int
)
