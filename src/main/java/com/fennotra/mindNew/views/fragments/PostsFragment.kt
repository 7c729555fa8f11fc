/*
 * Shows a paginated list of community posts for one community and lets the user support, hug,
 * comment on, report, block or delete them. Requests go through CommunityViewModel, and the
 * results arrive on LiveData observers registered in setObserver. The page observer appends each
 * page to communityPosts, the list PostAdapter renders by reference. Each row action stores the
 * tapped post in updatedItem before calling the view model, and the matching observer later reads
 * that field to patch or remove the row. Pull-to-refresh, refresh flags on the host activity and
 * the result of the comments screen all feed back into the same list.
 */
package com.fennotra.mindNew.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentPostBinding
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.enums.COMMUNITY_POSTS
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.utils.AppDialogListener
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.confirmationDialog
import com.fennotra.mindNew.utils.getObjectFromJson
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.utils.PaginationScrollListener
import com.fennotra.mindNew.utils.comment_request_code
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.fennotra.mindNew.views.activities.CommentsActivity
import com.fennotra.mindNew.views.activities.CommunityPostActivity
import com.fennotra.mindNew.views.adapters.CommunityPostCallback
import com.fennotra.mindNew.views.adapters.PostAdapter
import com.fennotra.mindNew.views.bottomsheets.SupportAndHugUsersBottomSheet

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Serves as the adapter's callback for row actions and as the listener for the support/hug users
 * bottom sheet, so both kinds of event land in this class.
 */
class PostsFragment : BaseFragment<FragmentPostBinding>(FragmentPostBinding::inflate), CommunityPostCallback, BottomSheetListener {

    /**
     * Falls back to an empty string when the fragment has no arguments, for example when it was
     * not built through newInstance.
     */
    private val communityId by lazy {
        if (arguments != null) requireArguments().getString("id", "") else ""
    }
    private val communityName by lazy {
        if (arguments != null) requireArguments().getString("communityName", "") else ""
    }
    /**
     * "1" maps to YOUR, "2" to COMMENTS, and anything else, or missing arguments, to OTHER. The
     * value goes to the view model and the adapter, and it decides which activity flag onResume
     * checks.
     */
    private val type by lazy {
        if (arguments != null) {
            when (requireArguments().getString("type", "")) {
                "1" -> {
                    COMMUNITY_POSTS.YOUR
                }
                "2" -> {
                    COMMUNITY_POSTS.COMMENTS
                }
                else -> {
                    COMMUNITY_POSTS.OTHER
                }
            }
        } else {
            COMMUNITY_POSTS.OTHER
        }
    }
    private val communityViewModel: CommunityViewModel by viewModel()
    /**
     * The same list instance is shared with PostAdapter, so every change here must be followed by
     * a matching notify call on the adapter.
     */
    private val communityPosts = ArrayList<CommunityPost>()
    /**
     * Reset to 1 by fetchData and advanced by the scroll listener before each next-page request.
     */
    private var page = 1
    /**
     * Taken from the server response; isLastPage compares it with page for equality.
     */
    private var last_page=1
    private lateinit var adapter: PostAdapter
    /**
     * Set on the loading status and cleared on success, failure or session expiry; the scroll
     * listener reads it as isLoading so that no second page is requested while one is in flight.
     */
    private var isRefreshing = false
    /**
     * Post targeted by the pending like, hug, report or delete request; observers find its row
     * with indexOf once the result arrives.
     */
    private var updatedItem: CommunityPost? = null

    companion object {
        /**
         * Builds the fragment with the three arguments that the lazy fields above read back.
         */
        fun newInstance(id: String, type: String, communityName: String) =
                PostsFragment().apply {
                    arguments = Bundle().apply {
                        putString("id", id)
                        putString("type", type)//1:your,2:comments,else:other
                        putString("communityName", communityName)
                    }
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // Observers are registered before the first request so the loading and result states of
        // that request reach them.
        setObserver()
        fetchData()
        adapter = PostAdapter(communityPosts, this@PostsFragment, type)
        rootView.rvPosts.adapter = adapter
        setListener()
    }

    private fun setListener() {
        rootView.refreshPosts.setOnRefreshListener {
            fetchData()
        }
        rootView.rvPosts.addOnScrollListener(object :
                PaginationScrollListener(rootView.rvPosts.layoutManager as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return isRefreshing
            }

            override fun loadMoreItems() {
                // The page number is advanced before the request, and the result is appended by
                // the communityPostLiveData observer. Example: page 1 returns last_page 3,
                // scrolling requests page 2 and then page 3, after which isLastPage returns true.
                page++
                communityViewModel.getCommunityPosts(communityId, type, page)
            }

            override fun isLastPage(): Boolean {
                Log.e("TAG", "isLastPage: "+last_page+"  ,"+page )
                if (last_page == page){
                    return true
                }
                return false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // For YOUR the fragment checks isUserRefresh and for every other type isAllRefresh. The
        // flag is cleared after reloading, so each time the activity sets it causes a single
        // reload.
        if (activity is CommunityPostActivity) {
            val activity = activity as CommunityPostActivity?
            if (type === COMMUNITY_POSTS.YOUR) {
                if (activity!!.isUserRefresh) {
                    fetchData()
                    activity.isUserRefresh = false
                }
            } else {
                if (activity!!.isAllRefresh) {
                    fetchData()
                    activity.isAllRefresh = false
                }
            }
        }
    }

    private fun fetchData() {
        // Reloads from the first page. Old rows are cleared so the first-page result is not
        // appended after them. The guard skips clearing while the adapter is not yet created or
        // the list is already empty.
        page = 1
        if (this::adapter.isInitialized && communityPosts.isNotEmpty()) {
            communityPosts.clear()
            adapter.notifyDataSetChanged()
        }
        communityViewModel.getCommunityPosts(communityId, type, page)
    }

    // Status codes: "0" loading, "1" success, "2" failed, "3" session expired
    private fun setObserver() {
        communityViewModel.deletePostLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "0" -> {
                }
                "1" -> {
                    hideProgress()
                    // If the deleted post is no longer in the list, indexOf returns -1 and the
                    // list is left untouched.
                    val index = communityPosts.indexOf(updatedItem)
                    if (index >= 0) {
                        communityPosts.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                    updatedItem = null
                }
                "2" -> {
                    hideProgress()
                    updatedItem = null
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        })

        communityViewModel.reportPostLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "0" -> {
                }
                "1" -> {
                    hideProgress()
                    updatedItem?.let {
                        // Toggles the report flag: 0 or null becomes 1 and anything else becomes
                        // 0. onReportUser refuses a new report while the flag is 1.
                        it.isReport = if (it.isReport == 0 || it.isReport == null) 1 else 0
                        val index = communityPosts.indexOf(updatedItem)
                        if (index >= 0) {
                            // Passing the post as the payload lets the adapter rebind only what
                            // changed instead of the whole row.
                            adapter.notifyItemChanged(index, updatedItem)
                            updatedItem = null
                        }
                    }
                    // The server message is shown whether or not the row was found.
                    context?.let { it1 -> it1.showToast(it.message) }
                    updatedItem = null
                }
                "2" -> {
                    hideProgress()
                    updatedItem = null
                    context?.let { it1 -> it1.showToast(it.message) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        })

        communityViewModel.likePostLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "0" -> {
                }
                "1" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Community_support, Session.user)
                    updatedItem?.let { item ->
                        item.isLike = if (item.isLike == "0" || item.isLike == null) "1" else "0"
                        // The count follows the new flag. Example: isLike "0" with total_like 4
                        // becomes "1" with 5, and "1" with 5 becomes "0" with 4.
                        item.total_like = if (item.isLike == "1") item.total_like + 1 else item.total_like - 1
                        val index = communityPosts.indexOf(updatedItem)
                        if (index >= 0) {
                            adapter.notifyItemChanged(index, updatedItem)
                            updatedItem = null
                        }
                    }
                    hideProgress()
                }
                "2" -> {
                    hideProgress()
                    context?.let { it1 -> it1.showToast(it.message) }
                }
                "3" -> {
                    hideProgress()
                    destroyLoginSession(true)
                }
            }
        })

        communityViewModel.hugPostLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "0" -> {
                }
                "1" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Community_hug, Session.user)
                    updatedItem?.let { item ->
                        item.isHug = if (item.isHug == "0" || item.isHug == null) "1" else "0"
                        // Same toggle and count rule as for likes, applied to isHug and total_hug.
                        item.total_hug = if (item.isHug == "1") item.total_hug + 1 else item.total_hug - 1
                        val index = communityPosts.indexOf(updatedItem)
                        if (index >= 0) {
                            adapter.notifyItemChanged(index, updatedItem)
                            updatedItem = null
                        }
                    }
                    hideProgress()
                }
                "2" -> {
                    hideProgress()
                    context?.let { it1 -> it1.showToast(it.message) }
                }
                "3" -> {
                    hideProgress()
                    destroyLoginSession(true)
                }
            }
        })

        communityViewModel.communityPostLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "0" -> {
                    // The flag blocks pagination and the swipe spinner shows while the page loads.
                    isRefreshing = true
                    rootView.refreshPosts.isRefreshing = true
                }
                "1" -> {
                    // last_page changes only when the response carries one; otherwise the previous
                    // value stays.
                    if (it.results!=null)
                        if (it.results!!.last_page!=null)
                            last_page = it.results!!.last_page!!
                    it.results?.data?.let { pagination ->
                        if (pagination.isNotEmpty()) {
                            // The new page goes after the existing rows. Example: with 10 rows
                            // loaded, a page of 10 is inserted at positions 10 to 19.
                            val pos = communityPosts.size
                            communityPosts.addAll(pagination)
                            adapter.notifyItemRangeInserted(pos, pagination.size)
                            if (rootView.tvNoPosts.visibility == View.VISIBLE)
                                rootView.tvNoPosts.visibility = View.GONE
                        } else {
                            // A response whose data list is empty shows the no-posts label.
                            rootView.tvNoPosts.visibility = View.VISIBLE
                        }
                    } ?: run {
                        // When the response has no data field, the label depends only on whether
                        // earlier pages are already listed.
                        if (communityPosts.isEmpty()){
                            rootView.tvNoPosts.visibility = View.VISIBLE
                        }
                        else{
                            rootView.tvNoPosts.visibility = View.GONE
                        }
                    }
                    isRefreshing = false
                    rootView.refreshPosts.isRefreshing = false
                }
                "2" -> {
                    isRefreshing = false
                    rootView.refreshPosts.isRefreshing = false
                    context?.let { it1 -> it1.showToast(it.message) }
                }
                "3" -> {
                    isRefreshing = false
                    destroyLoginSession(true)
                }
            }
        })
    }

    override fun onSupportPost(item: CommunityPost) {
        showProgress(getString(R.string.plswait), false)
        updatedItem = item
        // The current liked state is sent with the request. The local flag and count flip only in
        // the observer after success.
        communityViewModel.likePost(item.id, item.isLike == "1")
    }

    override fun onCommentPost(item: CommunityPost) {
        val intent = Intent(requireContext(), CommentsActivity::class.java)
        intent.putExtra("POST_ID", item.id)
        intent.putExtra("USER_TYPE", item.user_id)
        intent.putExtra("TYPE", communityName)
        startActivityForResult(intent, comment_request_code)
    }

    override fun onReportUser(item: CommunityPost, btnReport: ImageView) {
        // Report and block are offered only for posts by other users. Session.user must be
        // non-null here or the !! throws.
        if (item.user_detail.id != Session.user!!.id) {
            // A post already reported (isReport 1) gets a toast and no menu.
            item.isReport?.let {
                if (it == 1) {
                    context?.let { it1 -> it1.showToast("This post has already been reported by you") }
                    return
                }
            }
            val popupMenu = PopupMenu(requireContext(), btnReport)
            popupMenu.inflate(R.menu.popup_report)
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_report_post -> {
                        confirmationDialog(
                                object : AppDialogListener {
                                    override fun onPositiveButtonClickListener() {
                                        updatedItem = item
                                        // The menu choice decides the second argument of
                                        // reportPost: 1 for report post, 2 for report user and 3
                                        // for block.
                                        communityViewModel.reportPost(item.id, 1)
                                    }

                                    override fun onNegativeButtonClickListener() {
                                    }
                                },
                                requireContext(),
                                "Report",
                                "       Are you sure to report?        "
                        )
                        true
                    }
                    R.id.menu_report_user -> {
                        confirmationDialog(
                                object : AppDialogListener {
                                    override fun onPositiveButtonClickListener() {
                                        updatedItem = item
                                        communityViewModel.reportPost(item.id, 2)
                                    }

                                    override fun onNegativeButtonClickListener() {
                                    }
                                },
                                requireContext(),
                                "Report",
                                "       Are you sure to report?        "
                        )
                        true
                    }
                    R.id.menu_block_user -> {
                        confirmationDialog(
                                object : AppDialogListener {
                                    override fun onPositiveButtonClickListener() {
                                        // Unlike the two report options, block leaves updatedItem
                                        // unchanged.
                                        communityViewModel.reportPost(item.id, 3)
                                    }

                                    override fun onNegativeButtonClickListener() {
                                    }
                                },
                                requireContext(),
                                "Block",
                                "       Are you sure to block?        "
                        )
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }

    }

    override fun onDeletePost(item: CommunityPost) {
        // Delete is only possible for the user's own posts. updatedItem is set only after
        // confirmation, so cancelling leaves no pending target.
        if (item.user_detail.id == Session.user!!.id) {
            confirmationDialog(
                    object : AppDialogListener {
                        override fun onPositiveButtonClickListener() {
                            updatedItem = item
                            communityViewModel.deletePost(item.id)
                        }

                        override fun onNegativeButtonClickListener() {
                        }
                    },
                    requireContext(),
                    "Delete",
                    "Are you sure to delete this post?")
        }
    }

    override fun onHugPost(item: CommunityPost) {
        showProgress(getString(R.string.plswait), false)
        updatedItem = item
        // Mirrors onSupportPost: the hug state is sent, and the observer flips the flag and count
        // on success.
        communityViewModel.hugPost(item.id, item.isHug == "1")
    }

    override fun onSupportUser(item: CommunityPost) {
        // onSupportUser passes 2 where onHugUser passes 1. Passing this as the listener routes
        // sessionExpire and bottomSheetClosed from the sheet back to this fragment.
        val dialogFragment = SupportAndHugUsersBottomSheet(item.id, 2, 1, this, item.user_id)
        dialogFragment.show(childFragmentManager, "Mind Alcove")
    }

    override fun onHugUser(item: CommunityPost) {
        val dialogFragment = SupportAndHugUsersBottomSheet(item.id, 1, 1, this, item.user_id)
        dialogFragment.show(childFragmentManager, "Mind Alcove")
    }

    /**
     * An expired session reported by the bottom sheet is handled the same way as status "3" in the
     * observers.
     */
    override fun sessionExpire() {
        destroyLoginSession(true)
    }

    override fun bottomSheetClosed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == comment_request_code && resultCode == Activity.RESULT_OK -> {
                // The updated post arrives as a JSON string under "data" inside the "bundle"
                // extra. It is parsed and handed to adapter.updateItem.
                val post = getObjectFromJson(CommunityPost::class.java, data?.getBundleExtra("bundle")?.getString("data"))
                adapter.updateItem(post)
                // After the update, the no-posts label is shown if the list is empty.
                if (communityPosts.isEmpty())
                    rootView.tvNoPosts.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Part of the listener contract; this fragment does nothing when the subscription changes.
     */
    override fun subscriptionUpdated() {
    }
}
