/*
 * Carries a reply's text, the target comment id as a string, and an isImage flag.
 */
package com.fennotra.mindNew.model

data class ReplyCommentRequest (
    val comment_id: String,
    val reply_comment: String,
    val isImage: Boolean
) {
}
