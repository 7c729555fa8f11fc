/*
 * Holds one notification with its linked community post; Java serialization of it also needs
 * CommunityPost to be Serializable.
 */
package com.fennotra.mindNew.model

import java.io.Serializable

data class NotificationResponse(val id: String,
                                val community_id: Int,
                                val post_id: Int,
                                val notification: String,
                                val like_comment_user_image: String,
                                val created_at: String,
                                val profile_image: String,
                                val post_detail: CommunityPost) : Serializable{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    val community_name: String = ""
}
