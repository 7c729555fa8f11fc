/*
 * Runs sign-up, the email check and onboarding through the repository, each through a private
 * request LiveData that switchMap maps to a repo call whose Resource result the UI observes.
 * Sign-up and onboarding drop a repeated request once the current result has status "1".
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.OnBordingRequest
import com.fennotra.mindNew.model.SignUpRequest
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class SignUpViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val signUpRequest = MutableLiveData<SignUpRequest>()
    val signUpLiveData: LiveData<Resource<LoginResponse>> = Transformations.switchMap(signUpRequest) { repo.signUp(it) }

    private val checkEmailRequest = MutableLiveData<String>()
    val emailLiveData: LiveData<Resource<Any>> = Transformations.switchMap(checkEmailRequest) { repo.checkEmail(it) }

    private val onBordingRequest = MutableLiveData<OnBordingRequest>()
    val bordingLiveData: LiveData<Resource<LoginResponse>> = Transformations.switchMap(onBordingRequest) { repo.onBording(it) }

    /**
     * Requests are matched by their toString output, so a type without a value-based toString
     * never counts as a repeat. Before the first call the stored value is null and renders as
     * "null".
     */
    fun signUp(request: SignUpRequest){
        // Skip re-sending the same request once it has succeeded
        if (!(signUpRequest.value.toString() == request.toString() && "1" == signUpLiveData.value?.status)){
            signUpRequest.value = request
        }

    }

    /**
     * Every email is sent as given, even a repeat.
     */
    fun checkEmail(email: String){
        checkEmailRequest.value = email
    }

    fun onBording(request: OnBordingRequest){
        // Skip re-sending the same request once it has succeeded
        if (!(onBordingRequest.value.toString() == request.toString() && "1" == bordingLiveData.value?.status)){
            onBordingRequest.value = request
        }
    }
}
