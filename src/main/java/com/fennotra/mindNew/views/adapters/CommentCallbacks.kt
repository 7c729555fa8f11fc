/*
 * Actions that CommentAdapter reports to its host with the tapped Comment; deleteReply also passes
 * the reply removed in a nested list.
 */
package com.fennotra.mindNew.views.adapters

import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.ReplyCommentDetail

interface CommentCallbacks {
    fun onReplyComment(item: Comment)
    fun likeComment(item: Comment)
    fun hugComment(item: Comment)
    fun onSupportUser(item: Comment)
    fun onHugUser(item: Comment)
    fun deleteComment(item: Comment)
    fun deleteReply(item: Comment, reply_item: ReplyCommentDetail)
}
