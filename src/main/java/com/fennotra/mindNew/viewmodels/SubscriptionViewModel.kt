/*
 * Applies a promo code and sends a code request through the repository. Each public method writes
 * a private LiveData that switchMap maps to the repo call, and callers observe the matching
 * Resource LiveData for the outcome.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.PromoCodeResponseBean
import com.fennotra.mindNew.model.SendCodeRequest
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class SubscriptionViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val applyCodeRequest = MutableLiveData<String>()
    val applyCodeLiveData: LiveData<Resource<PromoCodeResponseBean>> = Transformations.switchMap(applyCodeRequest){ repo.applyCode(it) }

    private val sentCodeRequest = MutableLiveData<SendCodeRequest>()
    val sentCodeLiveData: LiveData<Resource<Any>> = Transformations.switchMap(sentCodeRequest){ repo.sentCode(it) }

    /**
     * Every call triggers a fresh applyCode request, even for the same code, with no repeat check.
     */
    fun applyCode(code: String){
        applyCodeRequest.value = code
    }
 
    fun sentCodeRequest(sendCodeRequest: SendCodeRequest){
        sentCodeRequest.value = sendCodeRequest
    }
}
