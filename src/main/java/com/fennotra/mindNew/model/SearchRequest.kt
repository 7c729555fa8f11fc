/*
 * Search input where the query text and the journal id may both be null.
 */
package com.fennotra.mindNew.model

data class SearchRequest(
    val search: String?,
    val journal_id: String?
) {

}
