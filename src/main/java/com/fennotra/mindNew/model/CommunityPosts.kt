/*
 * Pairs an id with a COMMUNITY_POSTS type and a page number.
 */
package com.fennotra.mindNew.model

import com.fennotra.mindNew.enums.COMMUNITY_POSTS

data class CommunityPosts(
    val id: String,
    val type: COMMUNITY_POSTS,
    val page: Int
)
