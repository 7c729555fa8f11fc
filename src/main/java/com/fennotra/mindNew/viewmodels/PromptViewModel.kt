/*
 * Loads prompts on demand: getPrompts writes true to a private flag, and the switchMap answers by
 * calling getPromptAsync, publishing its Resource on promptLiveData each time.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.Prompts
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class PromptViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val promptRequest = MutableLiveData<Boolean>()
    val promptLiveData : LiveData<Resource<Prompts>> = Transformations.switchMap(promptRequest){
        repo.getPromptAsync()
    }

    fun getPrompts(){
        promptRequest.value = true
    }

}
