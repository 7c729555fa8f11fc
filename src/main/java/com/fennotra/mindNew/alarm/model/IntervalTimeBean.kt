/*
 * One wake time: hour, minute, a timestamp and an alarm count.
 */
package com.fennotra.mindNew.alarm.model

data class IntervalTimeBean(
    var hour: Int = 0,
    var min: Int = 0,
    var timeStamp: Long = 0,
    var noOfAlarm: Int = 0,
)
