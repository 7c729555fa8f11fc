package com.fennotra.mindNew.utils

/**
 * Receives the text the user wrote in the feedback or feature-suggestion dialog.
 */
interface FeedbackListener {
    fun feedback(text: String)
}
