/*
 * Nullable, defaulted media fields; Serializable, with duration the only mutable field.
 */
package com.fennotra.mindNew.model

import java.io.Serializable

data class Media(
    val id: Int? = null,
    val audio: String? = "",
    val image: String? = "",
    var duration: Int? = 0,
    val created_at: String? = "",
) : Serializable
