/*
 * Calendar response holding a list of MoodCalender entries and one TodayPost in today_post.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class CalenderResponse(
    val list: ArrayList<MoodCalender>,
    val today_post: TodayPost
)
