/*
 * Updates a single profile field through editProfileAsync with no file part, sending the comma
 * separated id string as isCommunityNotification.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.network.CallHandler
import okhttp3.RequestBody

class UpdateCommunityNotificationCall(
    private val commaSeparatedIds: String?,
    private val repo: MindAlcoveRepo
) : ((CallHandler<LoginResponse>) -> Unit) {

    override fun invoke(networkCall: CallHandler<LoginResponse>) {

        val part = HashMap<String, RequestBody>()

        // When the ids are null the map stays empty, yet the call is still assigned.
        commaSeparatedIds?.let { part.put("isCommunityNotification", repo.createPartFromString(it)) }

        networkCall.client = repo.services.editProfileAsync(null, part)
    }

}
