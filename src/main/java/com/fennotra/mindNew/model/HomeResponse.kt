/*
 * Groups one home payload: a past post, prompts, Int flags, user and entry counts, and journal
 * types.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class HomeResponse(
    val down_the_memory_lane: PostDetail,
    val prompts: Prompts,
    val Other: Other,
    val isNotificationActive: Int,
    val isCommunityPostActive: Int,
    val total_User: Int,
    val journals: ArrayList<JournalType>,
    val total_entries_so_far: Int,
)
