/*
 * Lets a journal view hand user actions on a single post back to its host; each action receives
 * the post details and a page that may be null.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.PostDetail

interface JournalCallbacks {

    fun onEdit(page: JournalPage?, postDetail: PostDetail)
    fun onDelete(page: JournalPage?, postDetail: PostDetail)
    fun onShare(page: JournalPage?, postDetail: PostDetail)
    fun onShareToCommunity(page: JournalPage?, postDetail: PostDetail)
    fun addFav(page: JournalPage?, postDetail: PostDetail)
    fun openJournal(page: JournalPage?, postDetail: PostDetail)

}
