/*
 * Mutable post request. Every text and flag field starts as null. The audio and image lists start
 * empty, so media can be appended to them without first creating a list.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

class AddPostRequest {
    var journal_prompts: String? = null
    var journalId: String? = null
    var mood_board_word_id: String? = null
    var moodBoardEmotionID: String? = null
    var audio: ArrayList<Media> = ArrayList()
    var image: ArrayList<Media> = ArrayList()
    var post: String? = null
    var additionPost: String? = null
    var interpretation: String? = null
    var isFavourite: Int? = null
    var created_at: String? = null
    var editId: String? = null
}
