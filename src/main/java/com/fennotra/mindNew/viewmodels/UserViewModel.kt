/*
 * Fires user account requests (profile edits, profile fetch, community photo choice, happiness
 * choices, community post notifications, logout) through the repository and exposes each result as
 * LiveData. Each public method writes a value into a private trigger LiveData. The matching
 * switchMap then calls the repository with that value and swaps the exposed LiveData to the
 * repository's new source. The repository is only called while the exposed LiveData has an active
 * observer. The setters assign `value`, so they must be called on the main thread.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.UserProfile
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class UserViewModel(private val repo: MindAlcoveRepo) : ViewModel() {

    private val userProfileRequest = MutableLiveData<UserProfile>()
    private val getUserRequest = MutableLiveData<Boolean>()
    private val communityPhotoRequest = MutableLiveData<Int>()
    private val whatMakesYouHappyRequest = MutableLiveData<String>()
    private val logoutAlert = MutableLiveData<Boolean>()
    private val switchCommunityPostNotification = MutableLiveData<String>()

    /**
     * Each new UserProfile in userProfileRequest starts a fresh repo.editProfile call, and only
     * the latest call's result reaches observers.
     */
    val userEditLiveData: LiveData<Resource<LoginResponse>> = Transformations.switchMap(userProfileRequest) {
        return@switchMap repo.editProfile(it)
    }

    /**
     * The Boolean's value is ignored; any write to getUserRequest, even true again, triggers a new
     * profile fetch.
     */
    val userProfileLiveData: LiveData<Resource<LoginResponse>> = Transformations.switchMap(getUserRequest) {
        return@switchMap repo.getUserProfile()
    }

    val communityPhotoLiveData: LiveData<Resource<LoginResponse>> = Transformations.switchMap(communityPhotoRequest) {
        return@switchMap repo.usePhotoInCommunity(it)
    }

    val whatMakesYouHappyLiveData: LiveData<Resource<LoginResponse>> = Transformations.switchMap(whatMakesYouHappyRequest) {
        return@switchMap repo.updateWhatMakesYouHappy(it)
    }

    val switchCommunityPostNotificationLiveData: LiveData<Resource<LoginResponse>> =
        Transformations.switchMap(switchCommunityPostNotification) {
            return@switchMap repo.updateCommunityNotification(it)
        }

    val logoutLiveData: LiveData<Resource<Any>> = Transformations.switchMap(logoutAlert) {
        return@switchMap repo.logout()
    }

    fun editUser(userProfile: UserProfile) {
        // Skips the request only when the new profile's toString matches the last one sent and the
        // last edit result has status "1". A failed or pending result lets the same profile be
        // sent again. Before the first call, the stored value is null, which prints as "null", so
        // the first profile normally goes through.
        if (userProfileRequest.value.toString() == userProfile.toString() && userEditLiveData.value?.status == "1") return
        userProfileRequest.value = userProfile
    }

    fun getUserProfile() {
        getUserRequest.value = true
    }

    fun setCommunityPhoto(isUse : Int) {
        // The null check makes the first call always go through. After that, repeating the same
        // flag is dropped only when the previous result has status "1".
        if (communityPhotoRequest.value != null && isUse == communityPhotoRequest.value && communityPhotoLiveData.value?.status == "1") return
        communityPhotoRequest.value = isUse
    }

    fun editWhatMakesYouHappy(commaSeparatedIds : String) {
        // Re-sends on every call, even with the same string, because setting the value always
        // emits.
        whatMakesYouHappyRequest.value = commaSeparatedIds
    }

    fun logout(){
        logoutAlert.value = true
    }

    fun updateCommunityPostNotificationStatus(status: String){
        switchCommunityPostNotification.value = status
    }
}
