package com.fennotra.mindNew.model

/**
 * favourite is "1" to mark the journal post with this id and "0" to unmark it.
 */
data class AddFavRequest(
    var id: String? = null,
    var favourite: String? = null
)
