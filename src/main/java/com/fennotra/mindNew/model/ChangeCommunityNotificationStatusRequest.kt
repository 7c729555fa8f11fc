/*
 * One-field request carrying the community notification status as a String.
 */
package com.fennotra.mindNew.model

data class ChangeCommunityNotificationStatusRequest (val isCommunityNotification: String)
