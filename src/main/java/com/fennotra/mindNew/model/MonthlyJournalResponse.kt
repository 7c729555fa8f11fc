/*
 * Same shape as MonthlyJournal, but the PostDetail ArrayList is named list.
 */
package com.fennotra.mindNew.model

data class MonthlyJournalResponse(
    val list: ArrayList<PostDetail>
)
