/*
 * Shows one community post with its paged comments and replies, and lets the user support or hug
 * the post and its comments, add text or cropped-image comments and replies, delete their own
 * post, comments and replies, and report or block. The flow starts in onCreate, which reads the
 * intent extras, registers every LiveData observer and requests the post details. When they
 * arrive, getBundleInfo fills the header, initAdapter binds commentList, and refreshData loads
 * page 1; the scroll listener loads later pages. The fields itemToUpdate, replyToRemove and
 * itemToComment record which comment a pending request or the comment box targets, and the
 * observers read them and then clear them. On back, the possibly modified post is serialized to
 * JSON and returned as the activity result.
 */
package com.fennotra.mindNew.views.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityCommentsBinding
import com.fennotra.mind.databinding.BottomSheetAddCommentBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.enums.COMMUNITY_POSTS
import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.CommentResponse
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.model.ReplyCommentDetail
import com.fennotra.mindNew.permissions.CAMERA_REQUEST_CODE
import com.fennotra.mindNew.permissions.SetPermissionListener
import com.fennotra.mindNew.utils.AppDialogListener
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.PaginationScrollListener
import com.fennotra.mindNew.utils.confirmationDialog
import com.fennotra.mindNew.utils.getPickImageChooserIntent
import com.fennotra.mindNew.utils.jsonFromObject
import com.fennotra.mindNew.utils.loadCircularImage
import com.fennotra.mindNew.utils.loadImage
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.CommentViewModel
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.fennotra.mindNew.views.adapters.CommentAdapter
import com.fennotra.mindNew.views.adapters.CommentCallbacks
import com.fennotra.mindNew.views.bottomsheets.SupportAndHugUsersBottomSheet
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Receives row actions from CommentAdapter through CommentCallbacks, the camera permission result
 * through SetPermissionListener, and bottom sheet events through BottomSheetListener, and routes
 * each one to a view model call whose LiveData is handled in setObserver.
 */
class CommentsActivity : BaseActivity<ActivityCommentsBinding>(ActivityCommentsBinding::inflate),
        SetPermissionListener, CommentCallbacks, BottomSheetListener {

    /**
     * Created only after the post details load; refreshData checks isInitialized because a refresh
     * can be requested before that.
     */
    private lateinit var adapter: CommentAdapter
    /**
     * True while a comment page request is in flight (and briefly while a post like or hug runs);
     * the pagination listener reads it through isLoading so it does not start a second page
     * request meanwhile.
     */
    private var isRefreshing = false
    /**
     * Comment targeted by the pending like, hug, delete-comment or delete-reply request; the
     * matching observer updates or removes it and sets this back to null, so only one such request
     * is tracked at a time.
     */
    private var itemToUpdate: Comment? = null
    /**
     * Reply to remove from itemToUpdate's reply list once the delete-reply request succeeds.
     */
    private var replyToRemove: ReplyCommentDetail? = null

    /**
     * Backing list shared with CommentAdapter; every change here is followed by a notify call so
     * the RecyclerView stays in step.
     */
    private val commentList = ArrayList<Comment>()


    /**
     * When it holds a comment, a submitted text or image is sent as a reply to that comment; when
     * empty, it is sent as a new top-level comment on the post.
     */
    private val itemToComment = ObservableField<Comment>()

    /**
     * One-based number of the last requested comment page; refreshData resets it to 1 and
     * loadMoreItems increments it.
     */
    private var page = 1
    /**
     * Assigned in getBundleInfo; code that can run before the details arrive checks isInitialized,
     * since reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var communityPost: CommunityPost
    /**
     * Total page count from the last CommentResponse, compared with page to stop pagination.
     */
    private var last_page = 1

    private val communityViewModel: CommunityViewModel by viewModel()
    private val commentViewModel: CommentViewModel by viewModel()
    /**
     * Starts as the USER_TYPE extra and is replaced by the post owner's user_id in getBundleInfo;
     * the image click listeners read it at click time, so they pass whichever value is current.
     */
    private var getUserType = ""

    private var type: COMMUNITY_POSTS = COMMUNITY_POSTS.OTHER

    /**
     * The three extras are required: each is read with !!, so a missing USER_TYPE, POST_ID or TYPE
     * throws a NullPointerException here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()

        getUserType = intent.getStringExtra("USER_TYPE")!!
        val getPostId = intent.getStringExtra("POST_ID")!!
        val getGroupName = intent.getStringExtra("TYPE")!!
        // Only listeners and observers are set up at this point; the header and comment list are
        // filled later by the post-detail observer.
        setObserver()
        setListeners()

        rootView.tvGroupName.text = getGroupName
        communityViewModel.getCommunityPostDetails(getPostId)

        rootView.apply {
            // The post-level sheets pass 2 for support and 1 for hug as the second argument, and 1
            // as the third argument, whereas the comment-level sheets in onSupportUser and
            // onHugUser pass 2 there.
            imageSupport.setOnClickListener {
                val fragment =
                    SupportAndHugUsersBottomSheet(getPostId, 2, 1, this@CommentsActivity, getUserType)
                fragment.show(supportFragmentManager, "Mind Alcove")
            }
            imageHug.setOnClickListener {
                val fragment =
                    SupportAndHugUsersBottomSheet(getPostId, 1, 1, this@CommentsActivity,getUserType)
                fragment.show(supportFragmentManager, "Mind Alcove")
            }
        }
    }

    /**
     * Each observer gets a resource with a string status: "0" shows progress, "1" applies the
     * result, "2" hides progress and shows the message, "3" ends the login session, and any other
     * value is ignored.
     */
    private fun setObserver() {
        communityViewModel.communityPostDetailLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // The order matters: getBundleInfo sets communityPost, which refreshData reads
                    // for the post id, and the adapter must exist before the comment-list observer
                    // calls notifyItemRangeInserted.
                    resource.results?.let { communityPost ->
                        getBundleInfo(communityPost)
                        initAdapter()
                        refreshData()
                    }
                }
                "2" -> {
                    hideProgress()
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }

        communityViewModel.deletePostLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // The flag is set before onBackPressed so that the JSON returned to the caller
                    // carries delete = true.
                    communityPost.delete = true
                    onBackPressed()
                }
                "2" -> {
                    hideProgress()
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }

        communityViewModel.reportPostLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // Marked in memory so the report state travels back to the caller in the
                    // result JSON.
                    communityPost.isReport = 1
                    showToast(message = resource.message)
                }
                "2" -> {
                    hideProgress()
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }

        communityViewModel.likePostLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    // Only the loading flag is set here, because onLikePost already showed the
                    // progress dialog.
                    isRefreshing = true
                }
                "1" -> {
                    hideProgress()
                    isRefreshing = false
                    tracker.logEvent(AnalyticTrackers.EventName.Community_support, com.fennotra.mindNew.Session.user)
                    // The local state is flipped instead of refetching the post, with null treated
                    // like "0"; for example isLike "0" with total_like 5 becomes "1" with 6, and
                    // "1" with 6 goes back to "0" with 5.
                    communityPost.isLike =
                        if (communityPost.isLike == "0" || communityPost.isLike == null) "1" else "0"
                    communityPost.total_like =
                        if (communityPost.isLike == "1") communityPost.total_like + 1 else communityPost.total_like - 1
                    rootView.btnSupport.isSelected = communityPost.isLike == "1"
                    if (rootView.btnSupport.isSelected)
                        rootView.txtSupport.text = getString(R.string.supporting)
                    else
                        rootView.txtSupport.text = getString(R.string.support)
                    rootView.tvLikeCount.text = "${communityPost.total_like}"
                }
                "2" -> {
                    hideProgress()
                    isRefreshing = false
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    hideProgress()
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
        // Mirrors the like observer with isHug and total_hug, but only the count and the selected
        // state change; there is no label to switch.
        communityViewModel.hugPostLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    isRefreshing = true
                }
                "1" -> {
                    isRefreshing = false
                    tracker.logEvent(AnalyticTrackers.EventName.Community_hug, com.fennotra.mindNew.Session.user)
                    communityPost.isHug =
                        if (communityPost.isHug == "0" || communityPost.isHug == null) "1" else "0"
                    communityPost.total_hug =
                        if (communityPost.isHug == "1") communityPost.total_hug + 1 else communityPost.total_hug - 1
                    rootView.btnHug.isSelected = communityPost.isHug == "1"
                    rootView.txtHugCount.text = "${communityPost.total_hug}"
                    hideProgress()
                }
                "2" -> {
                    hideProgress()
                    isRefreshing = false
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    hideProgress()
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }

        commentViewModel.commentLikeLiveData.observe(this) { resource ->
            when (resource.status) {
                "1" -> {
                    // Flips the targeted comment locally: isLike 0 with total_like 3 becomes 1
                    // with 4, and 1 with 4 becomes 0 with 3. The row is redrawn only if indexOf
                    // still finds the comment, which fails with -1 after a refresh has cleared the
                    // list.
                    if (itemToUpdate != null) {
                        itemToUpdate?.let {
                            if (it.isLike == 0) {
                                it.isLike = 1
                                it.total_like = it.total_like + 1
                            } else {
                                it.isLike = 0
                                it.total_like = it.total_like - 1
                            }
                            val position = commentList.indexOf(itemToUpdate)
                            if (position >= 0) {
                                adapter.notifyItemChanged(position)
                            }
                            // Cleared so that a later response cannot be applied to the same
                            // comment again.
                            this.itemToUpdate = null
                        }
                    }
                    hideProgress()
                }
                "2" -> {
                    hideProgress()
                    isRefreshing = false
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
        commentViewModel.commentHugLiveData.observe(this) { resource ->
            when (resource.status) {
                "1" -> {
                    // Same flip as the like observer, on isHug and total_hug.
                    if (itemToUpdate != null) {
                        itemToUpdate?.let {
                            if (it.isHug == 0) {
                                it.isHug = 1
                                it.total_hug = it.total_hug + 1
                            } else {
                                it.isHug = 0
                                it.total_hug = it.total_hug - 1
                            }
                            val position = commentList.indexOf(itemToUpdate)
                            if (position >= 0) {
                                adapter.notifyItemChanged(position)
                            }
                            this.itemToUpdate = null
                        }
                    }
                    hideProgress()
                }
                "2" -> {
                    hideProgress()
                    isRefreshing = false
                    resource.message?.let {
                        showShortToast(it)
                    }
                }
                "3" -> {
                    hideProgress()
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
        commentViewModel.deleteReplyLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // Removes the reply in place from the parent comment's reply list and redraws
                    // only that row; nothing changes if the parent is no longer in commentList.
                    if (itemToUpdate != null && replyToRemove != null) {
                        val position = commentList.indexOf(itemToUpdate)
                        if (position >= 0) {
                            itemToUpdate?.reply_comment_detail?.remove(replyToRemove)
                            adapter.notifyItemChanged(position)
                        }
                        replyToRemove = null
                        itemToUpdate = null
                    }
                }
                "2" -> {
                    resource.message?.let {
                        showShortToast(it)
                    }
                    // Both targets are dropped on failure so that a later request does not act on
                    // them.
                    itemToUpdate = null
                    replyToRemove = null
                    hideProgress()
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
        commentViewModel.deleteCommentLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // Instead of removing the row, the list is reloaded from page 1, and
                    // total_comment is decremented. The comment-list observer then copies that
                    // count into tvCommentCount when the new first page is not empty.
                    itemToUpdate?.let {
                        refreshData()
                        if (::communityPost.isInitialized) {
                            communityPost.apply {
                                total_comment -= 1
                            }
                        }
                        itemToUpdate = null
                    }
                }
                "2" -> {
                    resource.message?.let {
                        showShortToast(it)
                    }
                    itemToUpdate = null
                    hideProgress()
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
        commentViewModel.replyCommentLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    tracker.logEvent(AnalyticTrackers.EventName.Community_comment, com.fennotra.mindNew.Session.user)
                    // The result is cast to ReplyCommentDetail and appended to the target
                    // comment's replies, and that comment is passed to the adapter's notifyChange;
                    // clearing itemToComment makes the next submission a top-level comment.
                    if (itemToComment.get() != null && resource.results != null) {
                        // The elvis branch runs only when the reply list is null and gives the
                        // comment an empty list to append to.
                        itemToComment.get()!!.reply_comment_detail ?: let {
                            itemToComment.get()!!.reply_comment_detail = ArrayList()
                        }
                        itemToComment.get()!!.reply_comment_detail?.add(resource.results as ReplyCommentDetail)
                        adapter.notifyChange(itemToComment.get()!!)
                        itemToComment.set(null)
                    }
                }
                "2" -> {
                    hideProgress()
                    resource.message?.let {
                        showShortToast(it)
                    }
                    itemToComment.set(null)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
        commentViewModel.addCommentLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    // A new comment is not inserted locally; the list reloads from page 1, and
                    // total_comment goes up by one so both the header and the returned post
                    // reflect it.
                    tracker.logEvent(AnalyticTrackers.EventName.Community_comment, com.fennotra.mindNew.Session.user)
                    hideProgress()
                    refreshData()
                    if (::communityPost.isInitialized) {
                        communityPost.apply {
                            total_comment += 1
                        }
                    }
                }
                "2" -> {
                    hideProgress()
                    showToast(message = resource.message)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }

        // "0" turns on both the swipe spinner and the isRefreshing guard. "1" stores last_page and
        // appends the page; for example with 10 comments loaded and a 10-item page 2, the range
        // 10..19 is reported as inserted. An empty page adds nothing, and the empty label shows
        // only when the whole list is empty.
        commentViewModel.commentListLiveData.observe(this) { resource ->
            when (resource.status) {
                "0" -> {
                    rootView.swipeComments.isRefreshing = true
                    isRefreshing = true
                }
                "1" -> {
                    rootView.swipeComments.isRefreshing = false
                    resource.results?.let { categoryResponse ->
                        this.last_page =
                            (categoryResponse as CommentResponse).last_page
                    }
                    isRefreshing = false
                    resource.results?.data?.let { it ->
                        if (!it.isEmpty()) {
                            val startFrom = commentList.size
                            commentList.addAll(it)
                            adapter.notifyItemRangeInserted(startFrom, it.size)
                            rootView.tvCommentCount.text = "${communityPost.total_comment}"
                        }
                    }
                    if (commentList.isEmpty()) {
                        rootView.tvNoComment.visibility = View.VISIBLE
                    } else {
                        rootView.tvNoComment.visibility = View.GONE
                    }
                }
                "2" -> {
                    isRefreshing = false
                    rootView.swipeComments.isRefreshing = false
                    resource.message?.let { showShortToast(it) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the current state (true when already liked) and relies on the observer to flip it on
     * success.
     */
    private fun onLikePost(item: CommunityPost) {
        showProgress(getString(R.string.plswait), false)
        communityViewModel.likePost(item.id, communityPost.isLike == "1")
    }

    /**
     * Same as onLikePost, using isHug and hugPost.
     */
    private fun onHugPost(item: CommunityPost) {
        showProgress(getString(R.string.plswait), false)
        communityViewModel.hugPost(item.id, communityPost.isHug == "1")
    }

    /**
     * Stores the loaded post and binds the header. The report button does one of two things: on
     * someone else's post it opens the report menu unless the post is already reported, and on the
     * user's own post it starts deletion.
     */
    @SuppressLint("SetTextI18n")
    private fun getBundleInfo(post: CommunityPost) {
        communityPost = post
        // From here on the post owner's id replaces the USER_TYPE extra for the post-level support
        // and hug sheets.
        getUserType = post.user_id
        rootView.btnComment.setOnClickListener {
            showCommentBox()
        }
        // The author photo is shown only when use_photo_in_community is 1; otherwise the
        // placeholder drawable is loaded.
        loadCircularImage(
            rootView.userImage,
            if (communityPost.user_detail.use_photo_in_community == 1) communityPost.user_detail.user_image else R.drawable.image_placeholder
        )
        rootView.userText.text = communityPost.user_detail.name
        if (communityPost.image.isNullOrEmpty()) {
            rootView.postImageView.visibility = View.GONE
        } else {
            rootView.postImageView.visibility = View.VISIBLE
            loadImage(rootView.ivPost, communityPost.image)
        }
        rootView.btnSupport.setOnClickListener {
            onLikePost(communityPost)
        }
        rootView.btnHug.setOnClickListener {
            onHugPost(communityPost)
        }
        rootView.btnTriggerWarning.visibility =
            if (communityPost.isTriggerWarning == "1") View.VISIBLE else View.GONE
        rootView.btnNoAdvise.visibility =
            if (communityPost.whoCanReply == "1") View.VISIBLE else View.GONE
        // Requires a logged-in user: Session.user is read with !!, so a null user throws here.
        if (communityPost.user_detail.id != Session.user!!.id) {
            rootView.btnReport.visibility = View.VISIBLE
            if (communityPost.isReport == 1) {
                rootView.btnPostReported.visibility = View.VISIBLE
                rootView.btnReport.visibility = View.GONE
            } else {
                rootView.btnPostReported.visibility = View.GONE
                rootView.btnReport.setOnClickListener {
                    reportUser(communityPost, rootView.btnReport)
                }
            }
        } else {
            rootView.btnPostReported.visibility = View.GONE
            rootView.btnReport.visibility = View.VISIBLE
            rootView.btnReport.setOnClickListener {
                deletePost(communityPost)
            }
        }
        rootView.post.text = communityPost.post
        rootView.tvLikeCount.text = "${communityPost.total_like}"
        rootView.tvCommentCount.text = "${communityPost.total_comment}"
        rootView.txtHugCount.text = "${communityPost.total_hug}"
        rootView.btnSupport.isSelected = communityPost.isLike == "1"
        rootView.txtSupport.text =
            if (communityPost.isLike == "1") "Supporting" else "Support"
        rootView.btnHug.isSelected = communityPost.isHug == "1"

        // created_at is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as a 12-hour time
        // followed by day, short month and year.
        rootView.time.text = DateTimeUtils.convertDateFormat(
                communityPost.created_at,
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a, dd MMM,yyyy"
        )
    }

    /**
     * The adapter wraps commentList itself, not a copy, and receives this activity as its
     * CommentCallbacks.
     */
    private fun initAdapter() {
        adapter = CommentAdapter(commentList, this)
        rootView.rvComments.adapter = adapter
    }

    /**
     * Called once from onCreate; a pull-to-refresh before the post loads just stops the spinner,
     * because refreshData needs communityPost.id.
     */
    fun setListeners() {
        rootView.swipeComments.setOnRefreshListener {
            if (::communityPost.isInitialized) refreshData()
            else rootView.swipeComments.isRefreshing = false
        }

        // The shared PaginationScrollListener asks isLoading and isLastPage; this object answers
        // from isRefreshing, page and last_page, and loadMoreItems requests the next page.
        rootView.rvComments.addOnScrollListener(object :
                PaginationScrollListener(rootView.rvComments.layoutManager as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return isRefreshing
            }

            // The page number is advanced before the request, so page 1 leads to a request for
            // page 2.
            override fun loadMoreItems() {
                page += 1
                commentViewModel.getComments(communityPost.id, page)
            }

            // Equality stops paging on the last page; with last_page 3, paging ends once page 3
            // has been requested, and with a single page, no further page is requested at all.
            override fun isLastPage(): Boolean {
                return page == last_page
            }
        })

        rootView.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            btnComment.setOnClickListener {
                showCommentBox()
            }
        }
    }

    /**
     * Clears the list and notifies only when the adapter exists and there are rows to drop, then
     * always restarts from page 1. It reads communityPost.id, so callers must run it only after
     * the post has loaded.
     */
    private fun refreshData() {
        if (::adapter.isInitialized && !commentList.isEmpty()) {
            commentList.clear()
            adapter.notifyDataSetChanged()
        }
        page = 1
        commentViewModel.getComments(communityPost.id, page)
    }

    /**
     * After the camera permission is granted, opens the image chooser with request code 200, which
     * onActivityResult treats as the first step of picking an image; failures are only printed.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            try {
                startActivityForResult(getPickImageChooserIntent(context = this), 200)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs in two steps: a picked image (code 200) is sent to the crop screen, and a cropped
     * result is uploaded from its file path. The upload goes as a reply when itemToComment is set
     * and as a post comment otherwise, with true as the last argument, where text submissions pass
     * false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                val imageUri =
                        CropImage.getPickImageResultUri(this, data)
                startCropImageActivity(imageUri)
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                if (itemToComment.get() == null) {
                    commentViewModel.addComment(communityPost.id, resultUri.path.toString(), true)
                } else {
                    commentViewModel.addReply(itemToComment.get()!!.id, resultUri.path.toString(), true)
                }
            }
            // A crop failure is shown to the user as a toast with the error text.
            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                showToast(message = error.toString())
            }
        }
    }

    private fun startCropImageActivity(imageUri: Uri) {
        CropImage.activity(imageUri).start(this)
    }

    /**
     * Sets the reply target before opening the comment box, so the box's submit and the image
     * upload both send a reply.
     */
    override fun onReplyComment(item: Comment) {
        itemToComment.set(item)
        showCommentBox()
    }

    /**
     * The target is recorded only on confirmation, so cancelling the dialog leaves itemToUpdate
     * unchanged.
     */
    override fun deleteComment(item: Comment) {
        confirmationDialog(
                object : AppDialogListener {
                    override fun onPositiveButtonClickListener() {
                        itemToUpdate = item
                        commentViewModel.deleteComment(item.id)
                    }

                    override fun onNegativeButtonClickListener() {}
                },
                this@CommentsActivity,
                "Delete",
                "Are you sure to delete this comment?",
                null,
                null
        )
    }

    /**
     * Records both the parent comment and the reply because the delete-reply observer needs both
     * to remove the reply locally.
     */
    override fun deleteReply(item: Comment, reply_item: ReplyCommentDetail) {
        confirmationDialog(
                object : AppDialogListener {
                    override fun onPositiveButtonClickListener() {
                        itemToUpdate = item
                        replyToRemove = reply_item
                        commentViewModel.deleteReply(reply_item.id)
                    }

                    override fun onNegativeButtonClickListener() {}
                },
                this@CommentsActivity,
                "Delete",
                "Are you sure to delete this reply?",
                null,
                null
        )
    }

    /**
     * Progress is shown here because the comment like and hug observers have no "0" branch; the
     * current state is sent and flipped by the observer on success.
     */
    override fun likeComment(item: Comment) {
        showProgress(getString(R.string.plswait), false)
        itemToUpdate = item
        commentViewModel.likeComment(item.id, item.isLike == 1)
    }

    override fun hugComment(item: Comment) {
        showProgress(getString(R.string.plswait), false)
        itemToUpdate = item
        commentViewModel.hugComment(item.id, item.isHug == 1)
    }

    /**
     * Comment-level sheets use the comment's id and owner id, with 2 as the third argument where
     * the post-level sheets use 1.
     */
    override fun onSupportUser(item: Comment) {
        val fragment = SupportAndHugUsersBottomSheet(item.id, 2, 2, this@CommentsActivity, item.user_id.toString())
        fragment.show(supportFragmentManager, "Mind Alcove")
    }

    override fun onHugUser(item: Comment) {
        val fragment = SupportAndHugUsersBottomSheet(item.id, 1, 2, this@CommentsActivity, item.user_id.toString())
        fragment.show(supportFragmentManager, "Mind Alcove")
    }

    /**
     * Checks ownership again before asking for confirmation; for a post the user does not own,
     * nothing happens.
     */
    private fun deletePost(item: CommunityPost) {
        if (item.user_detail.id == Session.user!!.id) {
            confirmationDialog(
                object : AppDialogListener {
                    override fun onPositiveButtonClickListener() {
                        communityViewModel.deletePost(item.id)
                    }

                    override fun onNegativeButtonClickListener() {}

                },
                this@CommentsActivity,
                "Delete",
                "Are you sure to delete this post?",
                null,
                null
            )
        }
    }

    /**
     * If the post is already reported, a toast says so before the menu opens. Each menu item asks
     * for confirmation and then calls reportPost with its own code: menu_block_user sends 3,
     * menu_report_post sends 1 and menu_report_user sends 2.
     */
    private fun reportUser(item: CommunityPost, btnReport: View) {

        if (item.isReport == 1)
            showToast(message = "This post has already been reported by you")

        val popup = PopupMenu(this, btnReport)
        //inflating menu from xml resource
        popup.inflate(R.menu.popup_report)
        //adding click listener
        popup.setOnMenuItemClickListener { item2 ->
            when (item2.itemId) {
                R.id.menu_block_user -> {
                    confirmationDialog(
                        object : AppDialogListener {
                            override fun onPositiveButtonClickListener() {
                                communityViewModel.reportPost(item.id, 3)
                            }

                            override fun onNegativeButtonClickListener() {}

                        },
                        this@CommentsActivity,
                        "Block",
                        "       Are you sure to block?        ",
                        null,
                        null
                    )

                    true
                }
                R.id.menu_report_post -> {
                    confirmationDialog(
                        object : AppDialogListener {
                            override fun onPositiveButtonClickListener() {
                                communityViewModel.reportPost(item.id, 1)
                            }

                            override fun onNegativeButtonClickListener() {}

                        },
                        this@CommentsActivity,
                        "Report",
                        "       Are you sure to report?        ",
                        null,
                        null
                    )

                    true
                }
                R.id.menu_report_user -> {
                    confirmationDialog(
                        object : AppDialogListener {
                            override fun onPositiveButtonClickListener() {
                                communityViewModel.reportPost(item.id, 2)
                            }
                            override fun onNegativeButtonClickListener() {

                            }

                        },
                        this@CommentsActivity,
                        "Report",
                        "       Are you sure to report?        ",
                        null,
                        null
                    )

                    true
                }
                else -> false
            }
        }
        //displaying the popup
        popup.show()
    }

    /**
     * Once the post has loaded, returns RESULT_OK with a Bundle under the "bundle" extra whose
     * "data" string is the post as JSON, including changed counts and the like, hug, report and
     * delete flags. Before it loads, back behaves as usual.
     */
    override fun onBackPressed() {
        if (::communityPost.isInitialized) {
            val returnIntent = Intent()
            val bundle = Bundle()
            bundle.putString(
                    "data",
                    jsonFromObject(communityPost)
            )

            returnIntent.putExtra("bundle", bundle)

            setResult(RESULT_OK, returnIntent)
            finish()
        } else
            super.onBackPressed()
    }

    /**
     * Builds the add-comment bottom sheet each time it is shown. The setup runs in a main-looper
     * post with zero delay inside the show listener, so it happens in a later main-thread message
     * after the dialog has shown.
     */
    private fun showCommentBox() {
        val dialog =
                com.google.android.material.bottomsheet.BottomSheetDialog(
                        this,
                        R.style.DialogStyle
                )
        val binding = BottomSheetAddCommentBinding.inflate(layoutInflater, null, false)
        dialog.setOnShowListener { di: DialogInterface ->
            Handler(Looper.getMainLooper()).postDelayed({
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet =
                        BottomSheetBehavior.from<View?>(
                                binding.mediaBottomSheet
                        )
                // Expands the sheet fully, focuses the input and forces the soft keyboard open so
                // the user can type at once.
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                binding.edtComment.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInputFromWindow(
                        binding.edtComment.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED,
                        0
                )

                loadCircularImage(binding.imgUser , com.fennotra.mindNew.Session.user?.user_image)
                binding.btnSaveJournal.setOnClickListener {
                    // Text that is empty after trimming keeps the dialog open with a toast.
                    // Otherwise the dialog closes and the text goes as a reply when itemToComment
                    // is set, or as a post comment when the post has loaded; if neither holds,
                    // nothing is sent.
                    if (binding.edtComment.text.trim().toString().isEmpty()) {
                        showShortToast("Enter your comments!")
                    } else {
                        bottomSheetDialog.dismiss()
                        if(itemToComment.get() != null)
                        commentViewModel.addReply(itemToComment.get()!!.id, binding.edtComment.text.trim().toString(), false)
                        else if (::communityPost.isInitialized)
                            commentViewModel.addComment(communityPost.id, binding.edtComment.text.trim().toString(), false)
                    }
                }
            }, 0)
        }
        // Cancelling drops any reply target so the next box opens for a top-level comment; after a
        // successful submit the target is cleared by the reply observer instead.
        dialog.setOnCancelListener { itemToComment.set(null) }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Handles an expired session the same way as status "3" in the observers.
     */
    override fun sessionExpire() {
        destroyLoginSession(true)
    }

    override fun subscriptionUpdated() {
    }

    override fun bottomSheetClosed() {

    }
}
