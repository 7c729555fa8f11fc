/*
 * Pairs a comment id with a like flag, both held as strings.
 */
package com.fennotra.mindNew.model

data class CommentLikeRequest(
    val comment_id: String,
    val isLike: String
)
