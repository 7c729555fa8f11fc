/*
 * Holds one post's text, times, media lists and journal fields in a Serializable data class.
 */
package com.fennotra.mindNew.model

import java.io.Serializable
import java.util.ArrayList

data class PostDetail(
    val audio: ArrayList<Media> = ArrayList(),
    val created_at: String,
    val id: String,
    val image: ArrayList<Media>  = ArrayList(),
    val additional_post: String?,
    val interpretation: String?,
    val post: String,
    var isFavourite:  Int,
    val time: String,
    val video: ArrayList<Media> = ArrayList(),
    val mood_board_emotion_id: String?,
    val mood_board_word_name: String?,
    var journal_id : String?,
    val journal_name : JournalName,
    val journal_prompts : String?,
):Serializable
