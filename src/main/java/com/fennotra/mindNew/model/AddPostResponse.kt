/*
 * Post response with a journal type string and an Int flag for the rating popup.
 */
package com.fennotra.mindNew.model

data class AddPostResponse(
    val journal_type: String,
    val isShowRatingPopup: Int,
)
