/*
 * Holds a mutable ArrayList of PostDetail entries as its post field.
 */
package com.fennotra.mindNew.model

data class MonthlyJournal(
    val post: ArrayList<PostDetail>
)
