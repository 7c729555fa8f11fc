/*
 * Mood request with a required emotion id and an optional word; toString joins the two with a
 * space and prints "null" if no word is set.
 */
package com.fennotra.mindNew.model

class AddMoodRequest(val mood_board_emotion_id: String) {
    var mood_board_word: String? = null

    override fun toString(): String {
        return mood_board_emotion_id + " " + mood_board_word
    }
}
