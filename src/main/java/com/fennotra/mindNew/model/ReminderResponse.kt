/*
 * Holds a list of Reminder entries plus a ReminderMessage that may be null.
 */
package com.fennotra.mindNew.model

data class ReminderResponse(
    val reminder_list: ArrayList<Reminder>,
    val reminder_message: ReminderMessage?,
) {

}
