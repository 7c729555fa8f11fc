/*
 * Exposes two repository calls as LiveData: saving a payment and loading the subscription plan
 * list. Each method writes a private source that a switchMap watches, so a repository call starts
 * only while the matching LiveData has an active observer.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.PaymentRequest
import com.fennotra.mindNew.model.PaymentResponse
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class PaymentViewModel (private val repo: MindAlcoveRepo) : ViewModel() {

    private val paymentRequest = MutableLiveData<PaymentRequest>()
    private val subscriptionPlanRequest = MutableLiveData<Boolean>()


    val paymentLiveData : LiveData<Resource<Any>> = Transformations.switchMap(paymentRequest){
        repo.savePayment(it)
    }

    /**
     * The Boolean is ignored, and each write, even true again, bumps the LiveData version and
     * triggers a fresh getPaymentList call.
     */
    val subscriptionPlanLiveData : LiveData<Resource<PaymentResponse>> = Transformations.switchMap(subscriptionPlanRequest){
        repo.getPaymentList()
    }

    fun savePayment(payment: PaymentRequest) {
        paymentRequest.value = payment
    }
    fun getSubscriptions() {
        subscriptionPlanRequest.value= true
    }

}
