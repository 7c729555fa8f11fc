/*
 * Stats payload where every field has a default, so it can be built with no arguments; only the
 * three mood counts and isProgressBarShow can be reassigned.
 */
package com.fennotra.mindNew.model

/**
 * Post details default to null and text fields to empty strings.
 */
data class StatsResponse(
    var awesome: Int = 0,
    var meh: Int = 0,
    var not_great: Int = 0,
    val total_entries: Int = 0,
    val positive_vibes: Int = 0,
    val negative_vibes: Int = 0,
    val media: Int = 0,
    val favourite_post: Int = 0,
    var isProgressBarShow: Int = 0,
    val favourite_post_data: PostDetail? = null,
    val down_the_memory_lane: PostDetail? = null,
    val thisWeekMoodEntryCount: Int = 0,
    val total_entries_so_far: Int = 0,
    val total_comments: Int = 0,
    val total_communitypost: Int = 0,
    val latest_communitypost: String = "",
    val latest_journalpost: String = "",
    val total_media_so_far: Int = 0,
    val Whatmakeyouhappy: String = ""
)
