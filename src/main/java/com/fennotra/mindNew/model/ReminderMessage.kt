/*
 * Immutable pairing of a numeric id with one reminder message text.
 */
package com.fennotra.mindNew.model

data class ReminderMessage(
    val id :Int,
    val reminder_message:String) {
}
