/*
 * Groups an array of Reminders entries with one message text; both fields can be reassigned.
 */
package com.fennotra.mindNew.model

data class ReminderRequest (
    var reminders: Array<Reminders>,
    var reminder_message: String
){
}
