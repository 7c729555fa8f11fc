/*
 * Shows the signed-in user's notifications in a paged list with pull-to-refresh, row deletion and
 * opening of the related post's comments. Pages are requested from CommentViewModel by number, and
 * the notification observer appends each successful page to notificationlist, which the adapter
 * displays. page, last_page and isRefreshing drive the scroll listener's decision to fetch the
 * next page. A delete removes the row at once, sends the request, and on success reloads
 * everything from page 1.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotra.mind.databinding.ActivityNotificationBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.DeleteNotificationRequest
import com.fennotra.mindNew.model.NotificationResponse
import com.fennotra.mindNew.model.NotificationResponseWrapper
import com.fennotra.mindNew.utils.PaginationScrollListener
import com.fennotra.mindNew.viewmodels.CommentViewModel
import com.fennotra.mindNew.views.adapters.NotificationAdapter
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Passed to NotificationAdapter as its callback target, so row taps and delete taps come back to
 * this activity.
 */
class NotificationActivity :
    BaseActivity<ActivityNotificationBinding>(ActivityNotificationBinding::inflate),
    NotificationAdapter.NotificationClickCallbacks {

    private lateinit var adapter: NotificationAdapter

    /**
     * Used as the scroll listener's loading flag. Any response on either observer sets it true,
     * and a page load's success or error clears it, so only one page request is in flight at a
     * time.
     */
    internal var isRefreshing = false

    private val notificationlist = ArrayList<NotificationResponse>()

    private val notificationViewModel: CommentViewModel by viewModel()

    /**
     * page is the last page requested and last_page is the count from the latest successful
     * response. Both start at 1, so isLastPage is true until the first response raises last_page.
     */
    internal var page = 1
    internal var last_page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        setLightStatusBarWhite()

        initView()

        rootView.ivBack.setOnClickListener {
            finish()
        }

        // Swiping empties the shown list and restarts from page 1; new rows arrive through the
        // observer.
        rootView.swipeRefreshNotification.setOnRefreshListener {
            notificationlist.clear()
            adapter.notifyDataSetChanged()

            page = 1
            notificationViewModel.getNotification(page)
        }
    }

    private fun initView() {
        // The adapter is not built yet here, so refreshData skips its clearing branch and only
        // requests page 1.
        refreshData()
        setObserver()

        adapter = NotificationAdapter(
            notificationlist,
            this
        )
        rootView.recyclerview.adapter = adapter

        rootView.recyclerview.addOnScrollListener(object :
            PaginationScrollListener(
                layoutManager = rootView.recyclerview.layoutManager as LinearLayoutManager
            ) {

            // For example, with last_page 3, loading stops once page reaches 3.
            override fun isLastPage(): Boolean
                = last_page == page

            override fun isLoading(): Boolean
                = isRefreshing

            override fun loadMoreItems() {
                // The page number is advanced before the request, so the observer appends that
                // page's rows after the current ones.
                page++
                notificationViewModel.getNotification(page)
            }
        })
    }

    private fun setObserver() {

        notificationViewModel.notification.observe(this) { response ->

            isRefreshing = true

            // status: "0" loading, "1" success, "2" error, "3" session expired
            when (response.status) {

                "0" -> {
                    isRefreshing = true
                }

                "1" -> {

                    isRefreshing = false
                    rootView.swipeRefreshNotification.isRefreshing = false
                    response.results?.let {
                        // Taken from every successful response, so a refresh can shrink or grow
                        // the page count.
                        last_page = it.last_page
                    }

                    response.results?.data?.let { listNotification ->

                        if (listNotification.isNotEmpty()) {
                            // With 20 rows shown and 10 arriving, the new rows are inserted at
                            // positions 20 through 29 without rebinding the old ones.
                            val oldPos = notificationlist.size
                            notificationlist.addAll(listNotification)

                            adapter.notifyItemRangeInserted(
                                oldPos,
                                listNotification.size
                            )

                            rootView.recyclerview.visibility = View.VISIBLE
                            rootView.rel.visibility = View.GONE
                        } else {
                            // An empty page swaps the list for the rel view.
                            rootView.recyclerview.visibility = View.GONE
                            rootView.rel.visibility = View.VISIBLE
                        }
                    }
                }

                "2" -> {
                    response.message?.let {
                        showShortToast(it)
                    }
                    isRefreshing = false
                    rootView.swipeRefreshNotification.isRefreshing = false
                    rootView.recyclerview.visibility = View.GONE
                    rootView.rel.visibility = View.VISIBLE
                }

                "3" -> {
                    rootView.swipeRefreshNotification.isRefreshing = false
                    destroyLoginSession(true)
                }
            }
        }

        notificationViewModel.notificationDelete.observe(this) { response ->

            isRefreshing = true

            when (response.status) {

                "0" -> {
                }

                "1" -> {
                    // After a successful delete the list is loaded again from the first page, so
                    // no row is listed twice.
                    page = 1
                    // refreshData empties the list before requesting page 1, so the reload
                    // replaces the rows rather than adding to them.
                    refreshData()
                }

                "2" -> {
                    response.message?.let {
                        showShortToast(it)
                    }
                    hideProgress()
                }

                "3" -> {
                    destroyLoginSession(true)
                    hideProgress()
                }
            }
        }
    }

    private fun refreshData() {

        // Clearing is skipped before the adapter exists or when nothing is shown.
        if (this::adapter.isInitialized && notificationlist.isNotEmpty()) {
            notificationlist.clear()
            adapter.notifyDataSetChanged()
        }

        notificationViewModel.getNotification(page)
    }

    override fun openNotification(item: NotificationResponse) {

        //if subscribed, open the post's comments
        if (Session.isSubscription) {
            // Post id, poster id and community name are passed as extras for CommentsActivity.
            val i = Intent(this, CommentsActivity::class.java)
            i.putExtra("POST_ID", item.post_id.toString())
            i.putExtra("USER_TYPE", item.post_detail.user_id)
            i.putExtra("TYPE", item.community_name)
            startActivity(i)
        } else {
            openSubscribeScreen()
        }
    }

    override fun deleteNotification(item: NotificationResponse) {
        // The index is read before removal because the item is gone from the list afterwards.
        val position = notificationlist.indexOf(item)
        notificationlist.remove(item)
        adapter.notifyItemRemoved(position)
        // The row is removed locally before the server replies; a successful reply triggers a full
        // reload.
        notificationViewModel.deleteNotification(DeleteNotificationRequest(item.id))
    }

    override fun subscriptionUpdated() {

    }

}
