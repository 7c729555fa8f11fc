/*
 * Wraps a non-null list of MediaListModel entries as one object.
 */
package com.fennotra.mindNew.model

data class MediaResponse(
    val list:List<MediaListModel>
)
