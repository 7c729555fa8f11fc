/*
 * Exposes home-screen data, the user's subscription and the app version as Resource streams. Each
 * stream is fetched from MindAlcoveRepo through a Transformations.switchMap on a private Boolean
 * trigger. getHome and getUserSub set their trigger to true, and each set starts a fresh
 * repository call that reaches observers of the matching LiveData.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.AppVersionResponse
import com.fennotra.mindNew.model.HomeResponse
import com.fennotra.mindNew.model.SubscriptionResponse
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class HomeViewModel (private val repo: MindAlcoveRepo) : ViewModel() {
    private val homeRequest = MutableLiveData<Boolean>()
    private val subscriptionRequest = MutableLiveData<Boolean>()
    private val appVersionRequest = MutableLiveData<Boolean>()
    val homeLiveData: LiveData<Resource<HomeResponse>> = Transformations.switchMap(homeRequest) {
        repo.getHomeData()
    }


    val subscriptionLiveData: LiveData<Resource<SubscriptionResponse>> = Transformations.switchMap(subscriptionRequest) {
        repo.getSubscriptionResponse()
    }
    val appVersionLiveData: LiveData<Resource<AppVersionResponse>> = Transformations.switchMap(appVersionRequest) {
        repo.getAppVersion()
    }

    /**
     * Assigns LiveData.value directly, so it must be called on the main thread.
     */
    fun getHome() {
        homeRequest.value = true
    }
    fun getUserSub() {
        subscriptionRequest.value = true
    }
}
