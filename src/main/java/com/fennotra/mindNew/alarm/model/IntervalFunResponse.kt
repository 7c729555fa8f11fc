/*
 * Bundles an hour-and-minute interval with a list of IntervalTimeBean wake times.
 */
package com.fennotra.mindNew.alarm.model

data class IntervalFunResponse(
    var intervalHour: Int = 0,
    var intervalMin: Int = 0,
    var listOfWakeTime: ArrayList<IntervalTimeBean> = arrayListOf()
)
