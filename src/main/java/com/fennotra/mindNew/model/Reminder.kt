/*
 * Links a reminder status and time to a journal id; isChanged starts false unless given.
 */
package com.fennotra.mindNew.model

data class Reminder(
    val id: String,
    val journal_name: String,
    var reminder_status: Int,
    var time: String,
    var journal_id: String,
    var isChanged : Boolean = false
    )
