/*
 * Pairs a String id with an emotion label; both fields are non-null.
 */
package com.fennotra.mindNew.model

data class MoodBoardEmotionName(
    val id: String,
    val mood_board_emotions: String
)
