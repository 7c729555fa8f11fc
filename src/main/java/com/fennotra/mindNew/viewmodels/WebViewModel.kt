/*
 * Loads web content for an integer content type from the repository. getWebContent writes the type
 * into a trigger LiveData, and switchMap turns each new type into a repo.getWebResponse call whose
 * result webLiveData exposes.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.WebResponse
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class WebViewModel(private val repo: MindAlcoveRepo) : ViewModel() {

    private val webResponseRequest = MutableLiveData<Int>()

    val webLiveData: LiveData<Resource<WebResponse>> = Transformations.switchMap(webResponseRequest) {
            return@switchMap repo.getWebResponse(it)
    }

    fun getWebContent(type: Int){
        // Setting the value always emits, so asking for the same type again repeats the request.
        webResponseRequest.value = type
    }
}
