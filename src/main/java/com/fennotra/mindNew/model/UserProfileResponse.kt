/*
 * Holds one user profile as a data class, so equality, hashing and copy cover every field.
 */
package com.fennotra.mindNew.model

/**
 * Only use_photo_in_community can be reassigned; dob accepts a value of any non-null type.
 */
data class UserProfileResponse(
    val created_at: String,
    val dob: Any,
    val email: String,
    val gender_id: Int,
    val id: String,
    val journal_id: Int,
    val mind_companion_id: String,
    val name: String,
   val  occupation_id: Int,
    val subscription_status: Int,
    val updated_at: String,
    var use_photo_in_community: Int,
    val  user_image: String?,
    val image:String?,
    val user_status: Int,
    val down_the_memory_lane:Int?,
    val isPinLock:Int?
)
