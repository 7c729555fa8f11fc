/*
 * Models one community post with its author's profile, its reaction flags, and its like, comment
 * and hug counts.
 */
package com.fennotra.mindNew.model

import java.io.Serializable

/**
 * The flags, counts and delete are vars, so a post that is already held can be updated in place.
 */
data class CommunityPost(
    var id: String,
    val user_id: String,
    val community_id: String,
    val post: String?,
    val image: String?,
    var isLike: String?,
    var isHug: String?,
    var isComment: String?,
    var isTriggerWarning: String?,
    var whoCanReply: String?,
    val created_at: String,
    val date: String,
    val user_detail: UserProfileResponse,
    var total_like: Int,
    var total_comment: Int,
    var total_hug: Int = 0,
    var isReport: Int?,
    var delete: Boolean = false
) : Serializable
