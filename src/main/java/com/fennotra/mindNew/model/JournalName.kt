/*
 * Pairs a numeric journal id with its journal name.
 */
package com.fennotra.mindNew.model

data class JournalName(
    val id: Int,
    val journal_name: String
)
