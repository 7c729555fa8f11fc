/*
 * Carries a comment's text, its post id, and whether it is an image.
 */
package com.fennotra.mindNew.model

data class CommentRequest(
    val post_id: String?,
    val comment: String?, val isImage: Boolean)
