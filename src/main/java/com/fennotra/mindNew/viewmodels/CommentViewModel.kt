/*
 * Turns one-shot UI calls into repository requests for a post's comments, replies and reactions,
 * and for notifications. Each public method writes a request value into its own private
 * MutableLiveData. A matching public LiveData, built with Transformations.switchMap, passes that
 * value to the repository and exposes the Resource it returns. switchMap only reacts while its
 * LiveData is observed, and a request set earlier is picked up once observation starts. Every
 * trigger method calls setValue, so it must be called on the main thread.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.CommentHugRequest
import com.fennotra.mindNew.model.CommentLikeRequest
import com.fennotra.mindNew.model.CommentRequest
import com.fennotra.mindNew.model.CommentResponse
import com.fennotra.mindNew.model.DeleteNotificationRequest
import com.fennotra.mindNew.model.NotificationAlert
import com.fennotra.mindNew.model.NotificationResponseWrapper
import com.fennotra.mindNew.model.PageRequest
import com.fennotra.mindNew.model.ReplyCommentDetail
import com.fennotra.mindNew.model.ReplyCommentRequest
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

/**
 * All state lives in the request LiveData fields. The repository passed in supplies each result
 * LiveData.
 */
class CommentViewModel(private val repo: MindAlcoveRepo) : ViewModel() {

    private val commentListRequest = MutableLiveData<PageRequest>()
    private val addCommentRequest = MutableLiveData<CommentRequest>()
    private val addCommentReplyRequest = MutableLiveData<ReplyCommentRequest>()
    private val deleteCommentRequest = MutableLiveData<String>()
    private val deleteReplyRequest = MutableLiveData<String>()
    private val supportCommentRequest = MutableLiveData<CommentLikeRequest>()
    private val hugCommentRequest = MutableLiveData<CommentHugRequest>()

    /**
     * Holds the requested notification page number. Setting a new page swaps in a new result
     * stream.
     */
    private val notificationrequest = MutableLiveData<Int>()

    /**
     * Acts only as a trigger. The switchMap below ignores the Boolean, so any value set starts a
     * new status fetch, and the same holds for notificationalert.
     */
    private val notificationstatus = MutableLiveData<Boolean>()


    private val notificationalert = MutableLiveData<Boolean>()


    private val notificationDeleteRequest = MutableLiveData<DeleteNotificationRequest>()
    /**
     * When a new page is set, switchMap detaches the previous repository LiveData, so observers
     * only see the result for the latest page.
     */
    val notification: LiveData<Resource<NotificationResponseWrapper>> = Transformations.switchMap(notificationrequest) { repo.getNotificationlist(it) }

    val notificationDelete: LiveData<Resource<Any>> = Transformations.switchMap(notificationDeleteRequest) { repo.deleteNotification(it) }

    val notifcationstat: LiveData<Resource<NotificationResponseWrapper>> = Transformations.switchMap(notificationstatus) { repo.getNotificationstatus() }

    val notificationAlert: LiveData<Resource<NotificationAlert>> = Transformations.switchMap(notificationalert) { repo.getNotificationalert() }


    /**
     * Unpacks the PageRequest into its post id and page for the repository call.
     */
    val commentListLiveData: LiveData<Resource<CommentResponse>> = Transformations.switchMap(commentListRequest) { repo.getComments(it.id, it.page) }
    val commentLikeLiveData: LiveData<Resource<Any>> = Transformations.switchMap(supportCommentRequest) { repo.likeComment(it) }
    val commentHugLiveData: LiveData<Resource<Any>> = Transformations.switchMap(hugCommentRequest) { repo.hugComment(it) }
    val addCommentLiveData: LiveData<Resource<Comment>> = Transformations.switchMap(addCommentRequest) { repo.addComment(it) }
    val replyCommentLiveData: LiveData<Resource<ReplyCommentDetail>> = Transformations.switchMap(addCommentReplyRequest) { repo.addReply(it) }
    val deleteCommentLiveData: LiveData<Resource<Any>> = Transformations.switchMap(deleteCommentRequest) { repo.deleteComment(it) }
    val deleteReplyLiveData: LiveData<Resource<Any>> = Transformations.switchMap(deleteReplyRequest) { repo.deleteReply(it) }


    fun deleteNotification(page: DeleteNotificationRequest) {
        notificationDeleteRequest.value = page
    }
    /**
     * Setting true again re-runs the fetch, because setValue notifies observers even when the
     * value is unchanged.
     */
    fun getNotifcationstatus() {
        notificationstatus.value = true
    }

    fun getNotificationalert() {
        notificationalert.value = true
    }

    fun getNotification(page: Int) {
        notificationrequest.value = page
    }

    fun deleteComment(id: String) {
        deleteCommentRequest.value = id
    }

    fun getComments(post_id: String, page: Int) {
        commentListRequest.value = PageRequest(post_id, page)
    }

    fun addComment(post_id: String, post: String, isImage: Boolean) {
        val request = CommentRequest(post_id, post, isImage)
        addCommentRequest.value = request
    }

    fun addReply(id: String, post: String,isImage: Boolean) {
        val request = ReplyCommentRequest(id, post,isImage)
        addCommentReplyRequest.value = request
    }

    fun deleteReply(id: String) {
        deleteReplyRequest.value = id
    }

    // Skips the request when the same comment already has the same like state queued
    fun likeComment(comment_id: String, isLike: Boolean) {
        // isLike is inverted into the flag: true is sent as "0" and false as "1". For example,
        // likeComment("a", true) queues ("a","0"); an identical second call returns here, while
        // likeComment("a", false) sends ("a","1").
        if (supportCommentRequest.value?.comment_id == comment_id &&
            supportCommentRequest.value?.isLike == (if (isLike) "0" else "1")
        ) return
        supportCommentRequest.value = CommentLikeRequest(comment_id, if (isLike) "0" else "1")
    }

    // Skips the request when the same comment already has the same hug state queued
    fun hugComment(comment_id: String, isHug: Boolean) {
        // Uses the same inversion as likeComment: hugComment("a", true) queues ("a","0"), and only
        // a different id or a flipped isHug gets past this check.
        if (hugCommentRequest.value?.comment_id == comment_id && hugCommentRequest.value?.isHug == (if (isHug) "0" else "1"
            )
        ) return
        hugCommentRequest.value = CommentHugRequest(comment_id, if (isHug) "0" else "1")
    }


}
