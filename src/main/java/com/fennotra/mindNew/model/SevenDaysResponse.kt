/*
 * Pairs a list of SevenDayData with a progress-bar flag that defaults to "0".
 */
package com.fennotra.mindNew.model

data class SevenDaysResponse(
    val list: List<SevenDayData>,
    val isProgressBarShow: String = "0"
)
