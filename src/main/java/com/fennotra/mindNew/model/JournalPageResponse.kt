/*
 * Holds one page of month-grouped posts plus current and last page numbers.
 */
package com.fennotra.mindNew.model

data class JournalPageResponse(
    val list: List<JournalPage>,
    val current_page : Int,
    val last_page: Int
)
