/*
 * Callback used to ask for a reply comment to be deleted.
 */
package com.fennotra.mindNew.views.adapters

import com.fennotra.mindNew.model.ReplyCommentDetail

interface ReplyCallbacks {
    fun onDeleteReply(item : ReplyCommentDetail)
}
