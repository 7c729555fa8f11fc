/*
 * Builds the multipart form for editing an existing post and assigns the editPostAsync result to
 * the handler's client. The layout follows post creation: indexed audio files with matching
 * durations, then indexed images, then optional text fields. The post to change is named by an id
 * part taken from editId.
 */
package com.fennotra.mindNew.repository

import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.network.CallHandler
import okhttp3.MultipartBody

class EditPostCall(private val req: AddPostRequest, private val repo: MindAlcoveRepo) :
    ((CallHandler<Any>) -> Unit) {

    override fun invoke(networkCall: CallHandler<Any>) {


        val parts = ArrayList<MultipartBody.Part>()
        // The counter is bumped inside the audio name before its part is built, so
        // audio_duration[count1 - 1] carries the same index. For example, the first clip gives
        // audio[0] and audio_duration[0].
        var count1 = 0
        req.audio?.let {

            it.forEach { a ->
                repo.getMultipartBodyIMG(
                    a.audio,
                    "audio[${count1++}]"
                )?.let { audio -> parts.add(audio) }
                // Duration shares the index of the audio file just added
                parts.add(
                    MultipartBody.Part.createFormData(
                        "audio_duration[${count1 - 1}]",
                        a.duration.toString()
                    )
                )
            }
        }
        // Reset so images are numbered from image[0] regardless of the audio count.
        count1 = 0
        req.image?.let {

            it.forEach { a ->
                repo.getMultipartBodyIMG(
                    a.image,
                    "image[${count1++}]"
                )?.let { image -> parts.add(image) }

            }

        }

        // The id field appears only when editId is non-null; this call adds no other id.
        req.editId?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "id", it
                )
            )
        }

        req.post?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "post", it
                )
            )
        }

        req.isFavourite?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "isFavourite", it.toInt().toString()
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

        // Unlike AddPostCall, this form carries no journal_prompts or created_at fields, even when
        // the request holds them.
        networkCall.client = repo.services.editPostAsync(parts)
    }

}
