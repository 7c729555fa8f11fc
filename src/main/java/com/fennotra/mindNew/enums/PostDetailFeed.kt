package com.fennotra.mindNew.enums

import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.views.activities.AddJournalActivity

/**
 * The journal type of an entry, worked out from its fields by getFeed (AppEmuns.kt); it picks the
 * questions of AddJournalActivity and FeedDetailSheet.
 */
val PostDetail.feed: AddJournalActivity.JournalType
    get() = getFeed(this)

// The property's getter already has the JVM name getFeed in this file.
@JvmName("feedOf")
fun PostDetail.getFeed(): AddJournalActivity.JournalType = getFeed(this)
