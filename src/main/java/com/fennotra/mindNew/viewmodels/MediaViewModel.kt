/*
 * Each call to getAllMedia makes mediaLiveData, through switchMap, fetch all media from the
 * repository again.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.repository.MindAlcoveRepo

class MediaViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val mediaRequest = MutableLiveData<Boolean>()

    val mediaLiveData = Transformations.switchMap(mediaRequest) {
       repo.getAllMedia()
    }

    fun getAllMedia() {
        mediaRequest.value = true
    }
}
