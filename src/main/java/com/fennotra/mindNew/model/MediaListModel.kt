/*
 * Serializable media entry whose duration is a nullable String defaulting to null.
 */
package com.fennotra.mindNew.model

import java.io.Serializable

data class MediaListModel(

    val id: Int? = null,
    val nFileType: Int? = null,
    val vMediaPath: String? = "",
    val vDuration: String? = null,
    val created_at: String? = "",
) : Serializable
