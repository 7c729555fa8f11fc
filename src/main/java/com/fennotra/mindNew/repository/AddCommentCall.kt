/*
 * Builds the parts for adding a comment and stores the addCommentAsync result on the handler's
 * client, which is a map of text parts plus an optional file part.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.CommentRequest
import com.fennotra.mindNew.network.CallHandler
import okhttp3.RequestBody

class AddCommentCall(
    private val req: CommentRequest,
    private val repo: MindAlcoveRepo
) : ((CallHandler<Comment>) -> Unit) {

    override fun invoke(networkCall: CallHandler<Comment>) {
        val part = HashMap<String, RequestBody>()
        // When isImage is set, the comment value goes to getMultipartBodyIMG under the name
        // comment and no text comment is added; otherwise it is sent as text and the file part is
        // null.
        val imagePart = if (req.isImage) repo.getMultipartBodyIMG(
            req.comment,
            "comment"
        ) else {
            req.comment?.let { part.put("comment", repo.createPartFromString(it)) }
            null
        }
        req.post_id?.let { part.put("post_id", repo.createPartFromString(it)) }

        networkCall.client = (repo.services.addCommentAsync(
                imagePart,part
            )
        )
    }

}
