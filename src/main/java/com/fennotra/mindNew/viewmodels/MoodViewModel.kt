/*
 * Turns UI calls into repository requests: each public method stores its argument in a private
 * MutableLiveData, and a switchMap over that source calls the matching repository method and
 * exposes its Resource result. Mood-word lookup, mood-word adding and post adding run as separate
 * streams, and a new value on any source replaces that stream's earlier repository LiveData.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.AddMoodRequest
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.AddPostResponse
import com.fennotra.mindNew.model.QuestionResponse
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class MoodViewModel (private val repo: MindAlcoveRepo) : ViewModel() {


    private val moodWordRequest = MutableLiveData<String>()
    private val addMoodRequest = MutableLiveData<AddMoodRequest>()
    private val addPostRequest = MutableLiveData<AddPostRequest>()

    val moodWordLiveData : LiveData<Resource<QuestionResponse>> = Transformations.switchMap(moodWordRequest){
        repo.getMoodWords(it)
    }

    val addWordLiveData: LiveData<Resource<Any>> = Transformations.switchMap(addMoodRequest){
        repo.addMoodWord(it)
    }

    val postLiveData: LiveData<Resource<AddPostResponse>> = Transformations.switchMap(addPostRequest){
        repo.addPost(it)
    }

    fun getWords(id:String){
        moodWordRequest.value = id
    }

    fun addWord(req: AddMoodRequest){
        // Resends unless this request's toString matches the previous one and the last result
        // status is "1"; a result that is not yet set or not observed has a null value, so the
        // request goes out again.
        if(req.toString() != addMoodRequest.value.toString() || addWordLiveData.value?.status != "1")
            addMoodRequest.value = req
    }

    fun addPost(post: AddPostRequest){
        addPostRequest.value = post
    }

}
