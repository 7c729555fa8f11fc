/*
 * Wraps four post operations (add, load details, edit, delete) as request-driven LiveData streams.
 * A public method sets a private source, its switchMap calls the repository with that value, and
 * the Resource result appears on the paired public LiveData. The streams share no state, so add
 * and edit may run at the same time.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.AddPostResponse
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class PostViewModel(private val repo: MindAlcoveRepo) : ViewModel() {

    private val addPostRequest = MutableLiveData<AddPostRequest>()
    private val postDetailsRequest = MutableLiveData<String>()
    private val editPostRequest = MutableLiveData<AddPostRequest>()
    private val deleteJournalPostRequest = MutableLiveData<String>()

    /**
     * Each new request swaps in the repository's fresh LiveData, so a pending result from an
     * earlier add is no longer forwarded.
     */
    val postAddLiveData: LiveData<Resource<AddPostResponse>> =
        Transformations.switchMap(addPostRequest) {
            repo.addPost(it)
        }

    val postDetailLiveData: LiveData<Resource<PostDetail>> =
        Transformations.switchMap(postDetailsRequest) {
            repo.getPostDetails(it)
        }

    val editPostLiveData: LiveData<Resource<Any>> = Transformations.switchMap(editPostRequest) {
        repo.editPost(it)
    }
    val deletePostLiveData: LiveData<Resource<Any>> =
        Transformations.switchMap(deleteJournalPostRequest) {
            repo.deleteJournalPost(it)
        }


    fun addPost(req: AddPostRequest) {
        addPostRequest.value = req
    }

    fun getPostDetails(id: String) {
        postDetailsRequest.value = id
    }

    fun editPost(req: AddPostRequest) {
        editPostRequest.value = req
    }

    /**
     * The id goes to deleteJournalPost, and the outcome appears on deletePostLiveData only while
     * that LiveData is observed.
     */
    fun deletePost(id: String) {
        deleteJournalPostRequest.value = id
    }
}
