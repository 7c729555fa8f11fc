/*
 * Alarm record to save: start and end times as strings, plus request code, day name and code.
 */
package com.fennotra.mindNew.alarm.model

data class SaveAlarmBean(
    var tripAlarmReqCode: Int = 0,
    var msg: String = "",
    var startHour: String = "",
    var startMin: String = "",
    var endHour: String = "",
    var endMin: String = "",
    var dayOfNAme: String = "",
    var dayCode: Int = 0,
    var noOfAlarm: Int = 0,
    var type: String = ""
)
