/*
 * Wraps a list of journal types in one response object.
 */
package com.fennotra.mindNew.model

data class JournalResponse(
    val list : List<JournalType>

)
