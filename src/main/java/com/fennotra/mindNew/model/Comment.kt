/*
 * Holds one comment with its user's profile, replies, and like and hug state.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

/**
 * Hug count and flag default to zero when omitted.
 */
data class Comment(
    val comment: String?,
    val file_type: Int,
    val id: String,
    val created_at:String,
    var reply_comment_detail: ArrayList<ReplyCommentDetail>?,
    val user_detail: UserProfileResponse?,
    val user_id: Int,
    var total_like: Int,
    var isLike: Int,
    var total_hug: Int = 0,
    var isHug: Int = 0
)
