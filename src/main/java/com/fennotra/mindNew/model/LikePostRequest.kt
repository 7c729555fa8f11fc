/*
 * Carries a post id and a like flag, both as strings.
 */
package com.fennotra.mindNew.model

data class LikePostRequest (
    val post_id: String,
    val isLike: String
        )
