/*
 * One date, kept as text, alongside a list of mood strings.
 */
package com.fennotra.mindNew.model

data class SevenDayData(
    val date: String,
    val moods: ArrayList<String>
) {

}
