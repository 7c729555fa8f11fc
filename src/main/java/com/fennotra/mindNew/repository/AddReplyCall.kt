/*
 * Prepares a reply as text parts plus an optional file part and stores the addReplyAsync result on
 * the handler's client.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.ReplyCommentDetail
import com.fennotra.mindNew.model.ReplyCommentRequest
import com.fennotra.mindNew.network.CallHandler
import okhttp3.RequestBody

class AddReplyCall(
    private val req: ReplyCommentRequest,
    private val repo: MindAlcoveRepo
) : ((CallHandler<ReplyCommentDetail>) -> Unit) {

    override fun invoke(networkCall: CallHandler<ReplyCommentDetail>) {
        val part = HashMap<String, RequestBody>()

        // With isImage set, reply_comment goes to getMultipartBodyIMG and is left out of the text
        // map; otherwise it is sent as text and the file part stays null.
        val imagePart = if (req.isImage) repo.getMultipartBodyIMG(
            req.reply_comment,
            "reply_comment"
        ) else {
            part.put("reply_comment", repo.createPartFromString(req.reply_comment))
            null
        }

        part.put("comment_id", repo.createPartFromString(req.comment_id))

        networkCall.client = (repo.services.addReplyAsync(
                imagePart, part
            )
        )
    }
}
