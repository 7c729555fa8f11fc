/*
 * Holds one page of notifications with two Int flags; current_page and last_page describe where
 * this page sits in the paging.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class NotificationResponseWrapper(val isNotificationActive: Int,
                                       val current_page: Int,
                                       val isCommunityPostActive: Int,
                                       val data: ArrayList<NotificationResponse>,
                                       val last_page: Int)
