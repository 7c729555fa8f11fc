/*
 * Carries a new post's fields; whoCanReply is an Int here but a String on CommunityPost.
 */
package com.fennotra.mindNew.model

data class CommunityPostToAdd(
    val community_id: String,
    val post: String?,
    val image: String?,
    val whoCanReply: Int?,
    val triggerWarning: String?
)
