/*
 * Mutable holder for a custom alarm: selected days, start time, interval, message and its list of
 * wake times.
 */
package com.fennotra.mindNew.alarm.model

class CustomtAlarmBean(
    var listOfSelectedDays: List<Int> = emptyList(),
    var type: String = "",
    var noOfAlarm: Int = 0,
    var startHour: Int = 0,
    var startMin: Int = 0,
    var msg: String = "",
    var intervalHour: Int = 0,
    var intervalMin: Int = 0,
    var listOfWakeTime: ArrayList<IntervalTimeBean> = ArrayList()
)
