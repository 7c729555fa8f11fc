/*
 * Immutable record of one reply to a comment; only reply_comment and user_detail may be null.
 */
package com.fennotra.mindNew.model

data class ReplyCommentDetail(
    val comment_id: Int,
    val file_type: Int,
    val id: String,
    val reply_comment: String?,
    val user_detail: UserProfileResponse?,
    val user_id: Int,
    val created_at :String
) {
}
