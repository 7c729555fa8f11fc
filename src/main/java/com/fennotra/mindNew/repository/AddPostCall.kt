/*
 * Assembles a multipart form for creating a post and assigns the addPostAsync result to the
 * handler's client. Invoking the object walks the request in a fixed order: indexed audio files,
 * each followed by its duration, then indexed images, then optional text fields. Each text field
 * is added only when its value is non-null.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.AddPostResponse
import com.fennotra.mindNew.network.CallHandler
import okhttp3.MultipartBody

class AddPostCall(
    private val req: AddPostRequest,
    private val repo: MindAlcoveRepo
) : (CallHandler<AddPostResponse>) -> Unit {

    override fun invoke(networkCall: CallHandler<AddPostResponse>) {


        val parts = ArrayList<MultipartBody.Part>()
        // Shared counter for the bracketed form indices. It advances once per list element even
        // when getMultipartBodyIMG returns null, so each index matches the element's position in
        // its list.
        var count1 = 0
        req.audio?.let {

            // For two clips this yields audio[0], audio_duration[0], audio[1], audio_duration[1].
            // The duration reads count1 - 1 because the post-increment in the audio name has
            // already run.
            it.forEach { a ->
                repo.getMultipartBodyIMG(
                    a.audio,
                    "audio[${count1++}]"
                )?.let { image -> parts.add(image) }
                // Duration shares the index of the audio file just added
                parts.add(
                    MultipartBody.Part.createFormData(
                        "audio_duration[${count1 - 1}]",
                        a.duration.toString()
                    )
                )
            }

        }

        // Restarting at zero numbers images from image[0], however many audio entries came before.
        count1 = 0
        req.image?.let {

            it.forEach { a ->
                repo.getMultipartBodyIMG(
                    a.image,
                    "image[${count1++}]"
                )?.let { image -> parts.add(image) }

            }

        }

        req.post?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "post", it
                )
            )
        }
        req.additionPost?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "additional_post", it
                )
            )
        }

        req.journal_prompts?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "journal_prompts", it
                )
            )
        }

        req.mood_board_word_id?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "mood_board_word_name", it
                )
            )
        }

        req.moodBoardEmotionID?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "mood_board_emotion_id", it
                )
            )
        }
        req.interpretation?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "interpretation", it
                )
            )
        }
        req.journalId?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "journal_id", it
                )
            )
        }
        // isFavourite is sent as the string form of its toInt() value rather than as the raw
        // property.
        req.isFavourite?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "isFavourite", it.toInt().toString()
                )
            )
        }

        req.created_at?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "created_at", it
                )
            )
        }

        networkCall.client = repo.services.addPostAsync(parts)

    }

}
