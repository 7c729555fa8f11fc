/*
 * Pairs a comment id with a hug flag, both held as strings.
 */
package com.fennotra.mindNew.model

data class CommentHugRequest(
    val comment_id: String,
    val isHug: String
)
