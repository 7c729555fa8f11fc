/*
 * Builds the text parts and an optional file part for posting into a community, then assigns the
 * addCommunityPostAsync result to the handler's client. Optional fields are added only when
 * non-null, while community_id is always included.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.CommunityPostToAdd
import com.fennotra.mindNew.network.CallHandler
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddPostToCommunityCall(
    private val req: CommunityPostToAdd,
    private val repo: MindAlcoveRepo
) : ((CallHandler<Any>) -> Unit) {

    override fun invoke(networkCall: CallHandler<Any>) {
        val part = HashMap<String, RequestBody>()
        var imagePart: MultipartBody.Part? = null
        if(!req.image.isNullOrEmpty()){
            // An image value containing http is sent as the text field image_url instead of being
            // attached. Any other non-empty value is passed to getMultipartBodyIMG as the image
            // file part.
            if(req.image.contains("http")){
                req.image.let {
                    part.put("image_url", repo.createPartFromString(req.image))
                }
            }else if (!req.image.contains("http")){
                imagePart = repo.getMultipartBodyIMG(
                    req.image,
                    "image"
                )
            }

        }
        req.post?.let {
            part.put("post", repo.createPartFromString(it))
        }
        part.put("community_id", repo.createPartFromString(req.community_id))
        req.triggerWarning?.let {
            part.put("isTriggerWarning", repo.createPartFromString(it))
        }
        req.whoCanReply?.let {
            part.put("whoCanReply", repo.createPartFromString(it.toInt().toString()))
        }

        networkCall.client = (repo.services.addCommunityPostAsync(
                imagePart,part
            )
        )
    }
}
