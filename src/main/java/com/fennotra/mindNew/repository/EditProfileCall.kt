/*
 * Sends profile edits as optional name and age text parts plus an optional user_image file part,
 * then assigns the editProfileAsync result to the handler's client.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.UserProfile
import com.fennotra.mindNew.network.CallHandler
import okhttp3.RequestBody

class EditProfileCall(private val req: UserProfile, private val repo: MindAlcoveRepo) :
    ((CallHandler<LoginResponse>) -> Unit) {

    override fun invoke(networkCall: CallHandler<LoginResponse>) {

        val part = HashMap<String, RequestBody>()
        // Without an imageFile the file part is null, so only the text fields are submitted.
        val imagePart = if (req.imageFile != null) {
            repo.getMultipartBodyIMGNew(
                req.imageFile!!,
                "user_image"
            )
        } else null

        req.name?.let { part.put("name", repo.createPartFromString(it)) }
        req.age?.let { part.put("age", repo.createPartFromString(it)) }

        networkCall.client = repo.services.editProfileAsync(imagePart, part)
    }

}
