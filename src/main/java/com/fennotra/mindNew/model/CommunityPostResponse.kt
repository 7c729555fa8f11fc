/*
 * Wraps one page of community posts with nullable current and last page numbers.
 */
package com.fennotra.mindNew.model

data class CommunityPostResponse(
    val data: List<CommunityPost>,
    val current_page: Int?,
    val last_page: Int?
)
