/*
 * Holds a post's integer id, its text and a linked mood board emotion id.
 */
package com.fennotra.mindNew.model

data class TodayPost(
    val id: Int,
    val post: String,
    val mood_board_emotion_id: Int
)
