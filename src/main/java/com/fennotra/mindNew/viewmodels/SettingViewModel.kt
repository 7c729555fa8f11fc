/*
 * Turns each settings action into a repository call by pairing a private MutableLiveData trigger
 * with a public LiveData built by Transformations.switchMap. A public method writes the trigger,
 * switchMap passes the new value to the matching repo method, and the returned Resource stream
 * replaces any earlier one for that action. Results reach the UI only while the public LiveData is
 * observed. Triggers must be set on the main thread because they use setValue.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.LockRequest
import com.fennotra.mindNew.model.SuggestionRequest
import com.fennotra.mindNew.model.SuggestionsRequest
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class SettingViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val downTheLaneRequest = MutableLiveData<Int>()
    val downLaneLiveData: LiveData<Resource<Any>> = Transformations.switchMap(downTheLaneRequest) { repo.setMemoryLane(it) }

    private val deleteSettingRequest = MutableLiveData<Boolean>()
    val deleteLiveData: LiveData<Resource<Any>> = Transformations.switchMap(deleteSettingRequest){ repo.deleteAccount() }

    private val pinLockRequest = MutableLiveData<String>()
    val pinLockLiveData: LiveData<Resource<Any>> = Transformations.switchMap(pinLockRequest){ repo.setPin(it) }

    private val lockRequest = MutableLiveData<LockRequest>()
    val lockLiveData: LiveData<Resource<Any>> = Transformations.switchMap(lockRequest){ repo.setLock(it.pin, it.bio) }

    private val pinRequest = MutableLiveData<String>()
    val pinVerifyLiveData: LiveData<Resource<Any>> = Transformations.switchMap(pinRequest){ repo.verifyLock(it) }

    private val rateUsRequest = MutableLiveData<Int>()
    val rateUsLiveData: LiveData<Resource<Any>> = Transformations.switchMap(rateUsRequest){ repo.rateUs(it) }

    private val feedbackRequest = MutableLiveData<SuggestionsRequest>()
    val feedbackLiveData: LiveData<Resource<Any>> = Transformations.switchMap(feedbackRequest){ repo.giveFeedback(it) }

    private val suggestionRequest = MutableLiveData<SuggestionRequest>()
    val suggestionLiveData: LiveData<Resource<Any>> = Transformations.switchMap(suggestionRequest){ repo.giveSuggestion(it) }

    private val downloadJournalRequest = MutableLiveData<Int>()
    val downloadJounalLiveData: LiveData<Resource<Any>> = Transformations.switchMap(downloadJournalRequest){ repo.downloadJournal(it) }

    /**
     * A request is re-sent when the value differs or the last result's status is not "1". For
     * example, calling setMemoryLane(1) twice after a status "1" result issues one request, while
     * a later setMemoryLane(0) issues a new one.
     */
    fun setMemoryLane(isShow: Int){
        // Skip re-sending a value that has already succeeded
        if (!(isShow == downTheLaneRequest.value && "1" == downLaneLiveData.value?.status)){
            downTheLaneRequest.value = isShow
        }
    }

    fun deleteAccount(){
        // The lambda ignores the Boolean, and writing true again still notifies, so each call
        // starts a new deleteAccount request.
        deleteSettingRequest.value = true
    }

    fun setPinLock(pin: String){
        pinLockRequest.value = pin
    }

    fun setLock(pin: Int, bio: Int){
        lockRequest.value = LockRequest(pin, bio)
    }

    fun verifyPin(pin: String){
        pinRequest.value = pin
    }

    fun rateNow(rate: Int){
        rateUsRequest.value = rate
    }

    fun giveFeedback(feedback: String?, suggestFeature: String?){
        // Type 2 marks a call with no feedback text and type 1 any other call, so
        // giveFeedback(null, "x") sends type 2 with only the suggestion.
        val feedbackType = if (feedback==null) 2 else 1
        feedbackRequest.value = SuggestionsRequest(feedbackType, feedback, suggestFeature)
    }

    fun downloadJournal(type: Int){
        downloadJournalRequest.value = type
    }

    fun giveSuggestion( suggestFeature: String?){
        suggestionRequest.value = SuggestionRequest(suggestFeature)
    }
}
