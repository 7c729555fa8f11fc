/*
 * Holds a user's profile, token and lock, onboarding and community settings, with many fields
 * declared var so callers can update them in place.
 */
package com.fennotra.mindNew.model

data class LoginResponse(
    val created_at: String,
    val dob: String,
    val email: String,
    val email_verified_at: Any,
    val id: String,
    var name: String,
    var token: String,
    val token_type: String,
    val updated_at: String,
    var pin_lock_status:Int,
    var biometric_lock_status: Int,
    var isOnboardingDone:  Int,
    var user_image:String,
    val down_the_memory_lane: Int,
    val isPinLock: Int,
    var use_photo_in_community: Int,
    var nSignUpType: String,
    var isCommunityNotification: Int,
    var vMakeyouhappy: String,
    var nOnboardingStep:String,
    var gender_id:String,
    var mind_companion_id:String,
    var journal_id :String

)
