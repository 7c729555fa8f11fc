/*
 * Reports a mood picker's choices: a word pick with its image and mood type, or a mood reached by
 * scrolling.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.enums.MOOD
import com.fennotra.mindNew.model.ImageData

interface MoodSelectCallback{
    fun onWordSelect(selectedImage: ImageData,moodType: String,currentSelectedMood: MOOD)
    fun onScrollSelect(currentSelectedMood: MOOD)
}
