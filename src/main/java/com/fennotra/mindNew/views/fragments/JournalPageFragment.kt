/*
 * Shows a paginated list of journal pages for one journal id, taken either from the regular feed
 * or from favourites, with pull-to-refresh, an add-entry button and per-post actions.
 * onViewCreated creates the adapter, a pagination scroll listener and the LiveData observers
 * before the first fetch. fetchJournals restarts at page 1, and the observers append each loaded
 * page and record last_page. Favourite and delete actions store the target page and post in
 * fields, so the matching observer can update or remove that item once the view model reports
 * status "1". Ids "0" and "1" load regardless of subscription, while other ids load and show
 * entries only when Session.isSubscription() is true; otherwise a blur view with a premium button
 * is shown.
 */
package com.fennotra.mindNew.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentJournalPageBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.enums.getFeed
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.AppDialogListener
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.PaginationScrollListener
import com.fennotra.mindNew.utils.PostBuilder
import com.fennotra.mindNew.utils.confirmationDialog
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.activities.MoodActivity
import com.fennotra.mindNew.views.adapters.JournalPageAdapter
import com.fennotra.mindNew.views.bottomsheets.CommunitySelectionBottomSheet
import com.fennotra.mindNew.views.bottomsheets.FeedDetailSheet
import java.io.Serializable
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * id selects the journal type, the button label and the feed to load, and isFavPage switches every
 * request to the favourite endpoints and hides the add button. With the default id "" the type
 * falls back to COMMON and loading depends on the subscription check.
 */
class JournalPageFragment(private var id: String = "", private var isFavPage: Boolean = false) :
    BaseFragment<FragmentJournalPageBinding>(FragmentJournalPageBinding::inflate), JournalCallbacks,
    BottomSheetListener {

    /**
     * Created in onViewCreated; fetchJournals checks isInitialized before clearing the list
     * through it.
     */
    private lateinit var adapter: JournalPageAdapter
    /**
     * Set while a page request is in flight, from status "0" until status "1" or "2"; the scroll
     * listener reads it through isLoading() so it does not request another page meanwhile.
     */
    private var isRefreshing = false
    /**
     * Target page of the last favourite, delete or edit action, read by the favLiveData and
     * deleteJournalLiveData observers; the delete observer resets it to null.
     */
    private var journalPage: JournalPage? = null
    /**
     * Post of the last favourite or delete action; it is not reset after use.
     */
    private var post: PostDetail? = null
    private val journalViewModel by viewModel<JournalViewModel>()
    /**
     * Shared with the adapter by reference, so every change here is followed by a matching notify
     * call.
     */
    private val feedList = arrayListOf<JournalPage>()
    private val postBuilder by lazy {
        PostBuilder()
    }
    /**
     * page is reset to 1 on every fetch and advanced by the scroll listener up to last_page.
     */
    private var page = 1
    /**
     * Taken from the latest successful response; for example, with last_page 3 and three pages
     * loaded, page is 3, isLastPage() is true and scrolling stops requesting.
     */
    private var last_page = 1
    /**
     * Request code for the edit screen; the add-entry flows use 530 instead.
     */
    private var post_activity_code = 111

    /**
     * Only re-applies the entry and blur visibility; it does not start a fetch.
     */
    override fun subscriptionUpdated() {
        checkSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers are registered, because they call its notify
        // methods.
        adapter = JournalPageAdapter(feedList, this@JournalPageFragment, isFavPage)
        rootView.rvFeeds.adapter = adapter
        rootView.rvFeeds.addOnScrollListener(object :
            PaginationScrollListener(rootView.rvFeeds.layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean = page >= last_page

            override fun isLoading(): Boolean = isRefreshing

            // page is advanced before the request; the observer appends the returned items after
            // the existing ones.
            override fun loadMoreItems() {
                page++
                if (isFavPage)
                    journalViewModel.getFavJournalPage(id, page)
                else
                    journalViewModel.getJournalPage(id, page)
            }
        })
        // Observers are bound to viewLifecycleOwner, so they stop receiving updates when this view
        // is destroyed.
        setObserver()
        // Same access rule as checkSubscription: ids "0" and "1" always load, any other id loads
        // only with a subscription.
        if (id == "1" || id =="0")
            fetchJournals()
        else if (Session.isSubscription())
            fetchJournals()
        rootView.journalRefresh.setOnRefreshListener {
            if (id == "1" || id == "0") {
                fetchJournals()
            } else {
                if (Session.isSubscription())
                    fetchJournals()
            }
        }

        if (isFavPage)
            rootView.btnAddEntryToThisDate.visibility = View.GONE

        // Maps the id to the type passed to the add screen; for example "3" gives ONE_LINE and the
        // label "One Line A Day", and unknown ids fall back to COMMON and "Add".
        val journalType = when (id) {
            "0" -> AddJournalActivity.JournalType.COMMON

            "1" -> AddJournalActivity.JournalType.DAILY

            "2" -> AddJournalActivity.JournalType.LEARNING

            "3" -> AddJournalActivity.JournalType.ONE_LINE

            "4" -> AddJournalActivity.JournalType.GRATITUDE

            "5" -> AddJournalActivity.JournalType.DREAM

            else -> AddJournalActivity.JournalType.COMMON
        }

        rootView.btnAddEntryToThisDate.text = when (id) {
            "0" -> "Add"
            "1" -> "Daily"
            "2" -> "Learning"
            "3" -> "One Line A Day"
            "4" -> "Gratitude"
            "5" -> "Dream"
            else -> "Add"
        }

        // DAILY entries go through MoodActivity instead of AddJournalActivity; both flows use
        // request code 530, so a RESULT_OK reloads the list in onActivityResult.
        rootView.btnAddEntryToThisDate.setOnClickListener {
            if (journalType == AddJournalActivity.JournalType.DAILY){
                startActivityForResult(Intent(requireContext(), MoodActivity::class.java), 530)
            }else{
                startActivityForResult(
                    Intent(
                        requireContext(),
                        AddJournalActivity::class.java
                    ).putExtra("JournalType", journalType as Serializable),
                    530
                )
            }
        }

        rootView.btnGoPremium.setOnClickListener {
            (activity as BaseActivity<*>).openSubscribeScreen()
        }
    }

    /**
     * Called from onResume and subscriptionUpdated so the locked or unlocked view follows the
     * current subscription state.
     */
    private fun checkSubscription() {
        if (id == "1" || id == "0") {
            rootView.journalEntryView.visibility = View.VISIBLE
            rootView.blurView.visibility = View.GONE
        } else if (Session.isSubscription()) {
            rootView.journalEntryView.visibility = View.VISIBLE
            rootView.blurView.visibility = View.GONE
        } else {
            rootView.journalEntryView.visibility = View.GONE
            rootView.blurView.visibility = View.VISIBLE
        }

    }

    /**
     * Clears existing items before requesting page 1, so the observer's append logic rebuilds the
     * list from an empty state rather than duplicating items.
     */
    private fun fetchJournals() {
        page = 1
        if (::adapter.isInitialized) {
            if (feedList.isNotEmpty()) {
                feedList.clear()
                adapter.notifyDataSetChanged()
            }
        }
        if (isFavPage)
            journalViewModel.getFavJournalPage(id, page)
        else
            journalViewModel.getJournalPage(id, page)
    }

    override fun onResume() {
        super.onResume()
        checkSubscription()
    }

    /**
     * Only the list observer matching isFavPage is registered. In every observer, status "0" means
     * loading, "1" means the result is handled, "2" shows the message as a toast and "3" ends the
     * login session.
     */
    private fun setObserver() {
        if (isFavPage) {
            journalViewModel.favJournalPageLiveData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    "0" -> {
                        rootView.journalRefresh.isRefreshing = true
                        isRefreshing = true
                    }

                    "1" -> {
                        rootView.journalRefresh.isRefreshing = false
                        isRefreshing = false
                        // last_page is updated before the items are appended, so the next
                        // isLastPage() check uses the new bound.
                        resource.results?.let { last_page = it.last_page }
                        resource.results?.list?.let { posts ->
                            if (posts.isNotEmpty()) {
                                // Insertion starts at the old size; for example, with 10 items
                                // present and 5 new posts, notifyItemRangeInserted(10, 5) is
                                // called.
                                val lastPostPosition = feedList.size
                                feedList.addAll(posts)
                                adapter.notifyItemRangeInserted(lastPostPosition, posts.size)
                                rootView.tvNoJournal.visibility = View.GONE
                            } else
                                rootView.tvNoJournal.visibility = View.VISIBLE
                        } ?: run {
                            // When the response has no results or no list, the empty text is shown
                            // only to subscribers, because locked pages show the blur view
                            // instead.
                            if (Session.isSubscription())
                                rootView.tvNoJournal.visibility = View.VISIBLE
                        }
                    }

                    "2" -> {
                        rootView.journalRefresh.isRefreshing = false
                        isRefreshing = false
                        context?.showToast(resource.message)
                    }

                    "3" -> destroyLoginSession(true)
                }
            }
        } else {
            journalViewModel.journalPageLiveData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    "0" -> {
                        rootView.journalRefresh.isRefreshing = true
                        isRefreshing = true
                    }

                    "1" -> {
                        rootView.journalRefresh.isRefreshing = false
                        isRefreshing = false
                        resource.results?.let { last_page = it.last_page }
                        resource.results?.list?.let { posts ->
                            if (posts.isNotEmpty()) {
                                val lastPostPosition = feedList.size
                                feedList.addAll(posts)
                                adapter.notifyItemRangeInserted(lastPostPosition, posts.size)
                                rootView.tvNoJournal.visibility = View.GONE
                            } else
                                rootView.tvNoJournal.visibility = View.VISIBLE
                        } ?: run {
                            if (Session.isSubscription())
                                rootView.tvNoJournal.visibility = View.VISIBLE
                        }
                    }

                    "2" -> {
                        rootView.journalRefresh.isRefreshing = false
                        isRefreshing = false
                        context?.showToast(resource.message)
                    }

                    "3" -> destroyLoginSession(true)
                }
            }
        }

        // On success, removes the stored post from its page; the page stays and is redrawn if it
        // still has posts, and is removed from the list once it is empty.
        journalViewModel.deleteJournalLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }

                "1" -> {
                    hideProgress()
                    journalPage?.let { page ->
                        post?.let { post ->
                            page.post.remove(post)
                            // The index is looked up before feedList.remove, so notifyItemRemoved
                            // gets the position the item had; for example, removing the page at
                            // index 2 reports position 2.
                            val pageIndex = feedList.indexOf(page)
                            if (page.post.size > 0) {
                                if (pageIndex >= 0) {
                                    adapter.notifyItemChanged(pageIndex)
                                }
                            } else {
                                feedList.remove(page)
                                if (pageIndex >= 0) {
                                    adapter.notifyItemRemoved(pageIndex)
                                }
                            }

                            if (feedList.isEmpty()) {
                                rootView.tvNoJournal.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Clearing journalPage means a later result on this LiveData finds no target
                    // and changes nothing.
                    journalPage = null
                }

                "2" -> {
                    hideProgress()
                    journalPage = null
                    context?.showToast(resource.message)
                }

                "3" -> destroyLoginSession(true)
            }
        }

        // A favourite result on the favourites page removes the post when its stored isFavourite
        // is 1, the same case in which addFav sent "0"; in every other case the adapter only
        // refreshes that post. No loading state is shown for this request.
        journalViewModel.favLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                "1" -> {
                    journalPage?.let { page ->
                        post?.let { post ->
                            if (isFavPage && post.isFavourite == 1) {
                                page.post.remove(post)
                                val pageIndex = feedList.indexOf(page)
                                if (page.post.size > 0) {
                                    if (pageIndex >= 0) {
                                        adapter.notifyItemChanged(pageIndex)
                                    }
                                } else {
                                    feedList.remove(page)
                                    if (pageIndex >= 0) {
                                        adapter.notifyItemRemoved(pageIndex)
                                    }
                                }

                                if (feedList.isEmpty()) {
                                    rootView.tvNoJournal.visibility = View.VISIBLE
                                }
                            } else {
                                adapter.notifyInnerChange(page, post)
                            }
                        }
                    }
                }

                "2" -> {
                    context?.showToast(resource.message)
                }

                "3" -> destroyLoginSession(true)
            }
        }
    }

    /**
     * This fragment is passed to the sheet, so actions started there come back through the same
     * callbacks.
     */
    override fun openJournal(page: JournalPage?, post: PostDetail) {
        FeedDetailSheet(
            page, post, getFeed(post), this@JournalPageFragment
        ).show(childFragmentManager, "MindAlcove")
    }

    override fun addFav(page: JournalPage?, post: PostDetail) {
        this.journalPage = page
        this.post = post
        // Sends the opposite of the current flag: isFavourite 1 sends "0", and any other value
        // sends "1".
        journalViewModel.addFav(post.id, (if (post.isFavourite == 1) "0" else "1"))
    }

    /**
     * Only a post with a non-null, non-empty journal_id opens the edit screen; after a successful
     * edit, onActivityResult reloads the list rather than patching this post.
     */
    override fun onEdit(page: JournalPage?, post: PostDetail) {
        journalPage = page
        post.journal_id?.let { journalId ->
            if (journalId.isNotEmpty()) {
                startActivityForResult(Intent(
                    requireContext(), AddJournalActivity::class.java
                ).putExtra("data", post as Serializable).putExtra("EDIT_JOURNAL", true)
                    .putExtra("JournalType", getFeed(post) as Serializable), post_activity_code)
            }
        }
    }

    /**
     * The page and post are stored before the dialog opens; the delete request is sent only on the
     * positive button, and cancelling leaves the stored values unchanged.
     */
    override fun onDelete(page: JournalPage?, post: PostDetail) {
        journalPage = page
        this.post = post
        confirmationDialog(
            object : AppDialogListener {
                override fun onPositiveButtonClickListener() {
                    journalViewModel.deleteJournal(post.id)
                }

                override fun onNegativeButtonClickListener() {

                }
            },
            requireContext(),
            "Delete",
            "Are you sure to delete this journal?",
            isCancelable = false
        )
    }

    override fun onShare(page: JournalPage?, post: PostDetail) {
        IntentUtils.shareIntent(requireActivity(), post.post)
    }


    /**
     * Both branches open the same sheet with the post text; the image argument is "" when the
     * image list is null or empty.
     */
    override fun onShareToCommunity(page: JournalPage?, post: PostDetail) {
        post.image?.let {
            // Share the first attached image, if any
            val image = if (it.isNotEmpty()) it[0].image!! else ""
            CommunitySelectionBottomSheet(
                post.post, image, this@JournalPageFragment
            ).show(childFragmentManager, "Mind Alcove")
        } ?: run {
            CommunitySelectionBottomSheet(
                post.post, "", this@JournalPageFragment
            ).show(childFragmentManager, "Mind Alcove")
        }

    }

    /**
     * Both the edit code and the add code 530 reload from page 1 when the result is RESULT_OK; any
     * other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == post_activity_code && resultCode == Activity.RESULT_OK) {
            // Reload after a journal was edited
            fetchJournals()

        } else if (requestCode == 530 && resultCode == Activity.RESULT_OK) {
            fetchJournals()
        }
    }

    /**
     * Handled the same way as status "3" from the observers.
     */
    override fun sessionExpire() {
        destroyLoginSession(true)
    }

    override fun bottomSheetClosed() {
    }
}
