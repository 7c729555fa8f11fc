package com.fennotra.mindNew.model

/**
 * id is the id of the notification to remove.
 */
data class DeleteNotificationRequest(
    val id: String
)
