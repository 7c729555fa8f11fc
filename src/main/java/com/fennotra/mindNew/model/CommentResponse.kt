/*
 * One page of comments plus current and last page numbers for paging.
 */
package com.fennotra.mindNew.model

data class CommentResponse(
    val data: List<Comment>,
    val current_page: Int,
    val last_page: Int
)
