/*
 * Turns each user action on community posts into a repository call and exposes the result as
 * observable Resource streams. Every action method only writes a request value into a private
 * MutableLiveData. A Transformations.switchMap on that trigger then calls the matching
 * MindAlcoveRepo method and forwards the LiveData it returns. switchMap only subscribes to its
 * source while its own result is observed, so a screen must observe the matching public LiveData
 * before a request reaches the repository. Action methods assign value directly, so they must run
 * on the main thread.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.enums.COMMUNITY_POSTS
import com.fennotra.mindNew.model.CommentSupportAndHugsUserList
import com.fennotra.mindNew.model.CommentSupportAndHugsUsers
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.model.CommunityPostResponse
import com.fennotra.mindNew.model.CommunityPostToAdd
import com.fennotra.mindNew.model.CommunityPosts
import com.fennotra.mindNew.model.CommunityResponse
import com.fennotra.mindNew.model.HugPostRequest
import com.fennotra.mindNew.model.LikePostRequest
import com.fennotra.mindNew.model.PaymentResponse
import com.fennotra.mindNew.model.ReportRequest
import com.fennotra.mindNew.model.SupportAndHugsUserList
import com.fennotra.mindNew.model.SupportAndHugsUsers
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class CommunityViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    /**
     * Boolean triggers carry no data. Writing true again still emits, so each call to the matching
     * get method starts a new fetch.
     */
    private val groupListRequest = MutableLiveData<Boolean>()
    private val communityPostRequest = MutableLiveData<CommunityPosts>()
    private val addCommunityPostRequest = MutableLiveData<CommunityPostToAdd>()
    private val likePostRequest = MutableLiveData<LikePostRequest>()
    private val hugPostRequest = MutableLiveData<HugPostRequest>()
    private val supportAndHugListRequest = MutableLiveData<SupportAndHugsUsers>()
    private val commentSupportAndHugListRequest = MutableLiveData<CommentSupportAndHugsUsers>()

    private val deleteRequest = MutableLiveData<String>()
    private val reportRequest = MutableLiveData<ReportRequest>()

    private val paymentListRequest = MutableLiveData<Boolean>()
    private val postDetailRequest = MutableLiveData<String>()

    /**
     * When a new trigger arrives, switchMap drops the previous repository LiveData, so only the
     * latest request's results reach observers.
     */
    val groupListLiveData: LiveData<Resource<CommunityResponse>> = Transformations.switchMap(groupListRequest) {
        repo.getCommunityList()
    }

    val paymentListLiveData: LiveData<Resource<PaymentResponse>> = Transformations.switchMap(paymentListRequest) {
        repo.getPaymentList()
    }
    val likeHugUserListLiveData: LiveData<Resource<SupportAndHugsUserList>> = Transformations.switchMap(supportAndHugListRequest) { users ->
        repo.getSupportAndHugUserList(users)
    }
    val commentlikeHugUserListLiveData: LiveData<Resource<CommentSupportAndHugsUserList>> = Transformations.switchMap(commentSupportAndHugListRequest) { users ->
        repo.getCommentSupportAndHugUserList(users)
    }

    /**
     * Routes by post type. YOUR loads the user's own posts. COMMENTS loads the user's comments,
     * with page passed before id. Any other type falls back to the general community feed for id
     * and page.
     */
    val communityPostLiveData: LiveData<Resource<CommunityPostResponse>> = Transformations.switchMap(communityPostRequest) { posts ->
        if (posts.type==COMMUNITY_POSTS.YOUR) {
            repo.getUserPosts(posts.id, posts.page)
        } else if (posts.type==COMMUNITY_POSTS.COMMENTS) {
            repo.getYourComments(posts.page,posts.id)
        } else  {
            repo.getCommunityPosts(posts.id, posts.page)
        }
    }

    val addedPostLiveData: LiveData<Resource<Any>> = Transformations.switchMap(addCommunityPostRequest) { add ->
        repo.addPostToCommunity(add)
    }
    val likePostLiveData: LiveData<Resource<Any>> = Transformations.switchMap(likePostRequest) { request ->
        repo.likePost(request)
    }
    val hugPostLiveData: LiveData<Resource<Any>> = Transformations.switchMap(hugPostRequest) { request ->
        repo.hugPost(request)
    }
    val deletePostLiveData: LiveData<Resource<Any>> = Transformations.switchMap(deleteRequest) {
        repo.deleteCommunityPost(it)
    }
    val communityPostDetailLiveData: LiveData<Resource<CommunityPost>> = Transformations.switchMap(postDetailRequest) {
        repo.getCommunityPostDetails(it)
    }
    val reportPostLiveData: LiveData<Resource<Any>> = Transformations.switchMap(reportRequest) {
        repo.reportCommunityPost(it)
    }

    fun getCommunityPostDetails(it: String) {

        postDetailRequest.value = it
    }

    fun getCommunityList() {
        groupListRequest.value = true
    }
    fun getPaymentList() {
        paymentListRequest.value = true
    }
    /**
     * Each call replaces the previous request, so paging means calling again with the next page
     * number. Results still pending for the earlier page are then no longer delivered.
     */
    fun getCommunityPosts(id: String, type: COMMUNITY_POSTS, page:Int) {
        communityPostRequest.value = CommunityPosts(id, type, page)
    }


    fun addPost(id: String, post: String?, url: String?, whoCanReply: Int?, triggerWarning: String?) {
        addCommunityPostRequest.value = CommunityPostToAdd(id, post, url, whoCanReply, triggerWarning)
    }

    // Skips sending the same like/unlike request twice in a row for the same post
    fun likePost(post_id: String, isLike:Boolean){
        // isLike true is sent as "0" and false as "1", so likePost("p1", true) sends "0". Only the
        // most recent request is compared, so calls for p1, then p2, then p1 again all go through.
        if(likePostRequest.value?.post_id == post_id && likePostRequest.value?.isLike ==
            if (isLike) "0" else "1") return
        likePostRequest.value = LikePostRequest(post_id, if (isLike) "0" else "1")
    }
    fun deletePost(post_id: String){

        deleteRequest.value = post_id
    }

    fun reportPost(post_id: String, reportType:Int){
        reportRequest.value = ReportRequest(post_id, reportType)
    }
    // Skips sending the same hug/unhug request twice in a row for the same post
    fun hugPost(post_id: String, isHug:Boolean){
        // Uses the same encoding as likePost: isHug true sends "0" and false sends "1". The first
        // call always goes through, because value starts null and the post_id check fails.
        if(hugPostRequest.value?.post_id  == post_id && hugPostRequest.value?.isHug ==
            if (isHug) "0" else "1") return
        hugPostRequest.value = HugPostRequest(post_id, if (isHug) "0" else "1")
    }
    /**
     * type is passed through unchanged inside SupportAndHugsUsers. The repository decides which
     * user list each number selects.
     */
    fun supportAndHugUserList(post_id: String, type:Int){
        supportAndHugListRequest.value = SupportAndHugsUsers(post_id, type)
    }
    fun commentSupportAndHugUserList(post_id: String, type:Int){
        commentSupportAndHugListRequest.value = CommentSupportAndHugsUsers(post_id, type)
    }
}
