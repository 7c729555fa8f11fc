/*
 * Mood entry that doubles as a Comparator; compare reads only its arguments' dates.
 */
package com.fennotra.mindNew.model

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

data class MoodCalender(
    val created_at: String,
    val date: String,
    val id: String,
    val mood_board_emotion_id: String?,
    val mood_board_emotion_name: MoodBoardEmotionName
):Comparator<MoodCalender> {
    // Orders entries with the latest date first.
    override fun compare(s1: MoodCalender, s2: MoodCalender): Int {
        // A malformed date makes parse throw ParseException.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val d1 = format.parse(s1.date)
        val d2 = format.parse(s2.date)
        // Operands are swapped, so a later d2 yields a positive result and places s2 first.
        return d2!!.compareTo(d1)
    }
}
