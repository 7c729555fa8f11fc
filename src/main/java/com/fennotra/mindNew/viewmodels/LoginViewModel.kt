/*
 * Runs login, password recovery, PIN recovery, device-token, app-version and social-login calls
 * through the repository. Each trigger writes a request into a private MutableLiveData, and the
 * matching switchMap LiveData calls the repository with it. Before emitting, login and onSocial
 * read back the last request and the last result, so they drop a repeated identical request that
 * already succeeded.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.ChangePasswordRequest
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.SocialLoginRequest
import com.fennotra.mindNew.repository.MindAlcoveRepo

class LoginViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val loginRequest = MutableLiveData<LoginRequest>()
    private val passwordRequest = MutableLiveData<String>()
    private val pinRequest = MutableLiveData<String>()
    private val tokenRequest = MutableLiveData<String>()
    private val versionUpdateRequest = MutableLiveData<Boolean>()
    private val changePasswordRequest = MutableLiveData<ChangePasswordRequest>()
    private val socialLoginRequest = MutableLiveData<SocialLoginRequest>()

    val loginLiveData = Transformations.switchMap(loginRequest) {
        repo.login(it)

    }

    val changePasswordLiveData =
        Transformations.switchMap(changePasswordRequest) {
            repo.changePassword(it)
        }

    /**
     * Requests count as equal when their toString text matches. If they match and the last result
     * status is "1", nothing is emitted. Example: the same LoginRequest sent twice after a status
     * "1" reply goes out once, and after any other status it is sent again.
     */
    fun login(loginRequest: LoginRequest) {
        val lastRequest = this.loginRequest.value.toString()
        val requestType = loginRequest.toString()
        if (lastRequest == requestType) {
            // loginLiveData only holds a value once it has been observed, so without an observer
            // the status is null and the request is emitted again.
            val status = loginLiveData.value?.status
            if (status == "1") return
        }
        this.loginRequest.value = loginRequest
    }

    fun changePass(changePasswordRequest: ChangePasswordRequest) {
        this.changePasswordRequest.value = changePasswordRequest

    }

    fun requestPassword(email: String) {
        passwordRequest.value = email
    }

    fun requestPin(email: String) {
        pinRequest.value = email
    }

    fun updateDeviceToken(token: String) {
        tokenRequest.value = token
    }

    fun getAppVersion() {
       versionUpdateRequest.value = true
    }

    /**
     * This uses the same duplicate check as login. socailLoginLiveData is declared below, but it
     * is already initialised here because it is read only when this function runs.
     */
    fun onSocial(request : SocialLoginRequest) {
        val lastRequest = this.socialLoginRequest.value.toString()
        val requestType = request.toString()
        if (lastRequest == requestType) {
            val status = socailLoginLiveData.value?.status
            if (status == "1") return
        }
        this.socialLoginRequest.value = request
    }

    val forgotPassLiveData =
        Transformations.switchMap(passwordRequest) {
            repo.sendRecoveryLink(it)
        }

    val forgotPinLiveData =
        Transformations.switchMap(pinRequest) {
            repo.forgotPin(it)
        }

    val tokenLiveData =
        Transformations.switchMap(tokenRequest) {
            repo.updateDeviceToken(it)
        }

    val appVersionLiveData = Transformations.switchMap(versionUpdateRequest) {
        repo.getAppVersion()
    }

    val socailLoginLiveData =
        Transformations.switchMap(socialLoginRequest) {
            repo.socialLogin(it)
        }
}
