/*
 * One reminder entry: a fixed string id, plus status and time text that can change.
 */
package com.fennotra.mindNew.model

data class Reminders (
    val id:String,
    var reminder_status:Int,
    var time:String
    )
{

}
