/*
 * Carries like and comment totals as non-null Strings, not numbers.
 */
package com.fennotra.mindNew.model

data class NotificationAlert(
    val total_likes: String,
    val total_comment: String
)
