/*
 * Searches journal pages for subscribed users and lets them favourite, edit, delete, share or post
 * to a community any post in the results. Typing a query and pressing the keyboard's search action
 * calls search(), which empties the shown list and asks JournalViewModel for results. Three
 * LiveData observers react by status string: "0" shows a progress dialog (except for favourites),
 * "1" applies the result, "2" shows the server message, and "3" ends the login session. The fields
 * journalPage and post carry the target of a pending favourite or delete from the callback to its
 * observer, which clears them afterwards.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySearchBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.enums.getFeed
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.JournalPageResponse
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.AppDialogListener
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.confirmationDialog
import com.fennotra.mindNew.utils.hideKeyBoard
import com.fennotra.mindNew.utils.post_activity_code
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.views.adapters.JournalPageAdapter
import com.fennotra.mindNew.views.bottomsheets.CommunitySelectionBottomSheet
import com.fennotra.mindNew.views.bottomsheets.FeedDetailSheet
import org.koin.android.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate),
    JournalCallbacks, BottomSheetListener {
    private lateinit var adapter: JournalPageAdapter
    private val feedList = arrayListOf<JournalPage>()
    private val journalViewModel: JournalViewModel by viewModel()
    /**
     * Set by addFav and onDelete before the request is sent and reset to null once its result
     * arrives; a second request sent before the first answers overwrites them.
     */
    private var journalPage: JournalPage? = null
    private var post: PostDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        initView()
    }

    fun initView() {
        // The adapter receives feedList itself, so changing feedList and then calling a notify
        // method is how the screen is updated.
        adapter = JournalPageAdapter(feedList, this, false, true)
        rootView.rvSearch.adapter = adapter
        setObserver()
        setListeners()
    }

    /**
     * Non-subscribers are sent to the subscribe screen and the current list is left alone. For
     * subscribers the list is always emptied, but a request goes out only when the trimmed text is
     * non-blank; the untrimmed text is what is sent.
     */
    private fun search() {
        if (Session.isSubscription) {
            clear()
            if (rootView.etSearch.text.toString().trim().isNotEmpty()) {
                journalViewModel.search(rootView.etSearch.text.toString())
            }
        } else {
            openSubscribeScreen()
        }
    }

    private fun clear() {
        feedList.clear()
        adapter.notifyDataSetChanged()
    }

    fun setListeners() {
        rootView.ivBack.setOnClickListener {
            onBackPressed()
        }

        rootView.ivClose.setOnClickListener {
            // Clearing first means search() finds blank text, so for subscribers it only empties
            // the results without a new request.
            rootView.etSearch.text?.clear()
            search()

        }

        rootView.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The close icon is shown only for non-blank text, so input of only spaces keeps
                // it hidden.
                if (rootView.etSearch.text.toString().trim().isEmpty()) {
                    rootView.ivClose.visibility = View.GONE
                } else {
                    rootView.ivClose.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        // Only the keyboard's search action is handled here.
        rootView.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (rootView.etSearch.text.toString().trim().isEmpty()) {
                    showToast(this, "Please enter text to search.")
                } else {
                    search()
                    hideKeyBoard(this)
                }
            }
            // Returning false leaves the action to the editor's default handling as well.
            false
        }

    }

    private fun setObserver() {
        journalViewModel.searchLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // A null or empty result shows the no-result text; the old rows were already
                    // removed by clear() in search().
                    val list = it.results?.list
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            feedList.clear()
                            feedList.addAll(list)
                            adapter.notifyDataSetChanged()
                            if (rootView.tvNoResult.visibility == View.VISIBLE) {
                                rootView.tvNoResult.visibility = View.GONE
                            }
                        } else {
                            rootView.tvNoResult.visibility = View.VISIBLE
                        }
                    } else {
                        rootView.tvNoResult.visibility = View.VISIBLE
                    }
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
        journalViewModel.deleteJournalLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // The post is removed from its page first, so the page's remaining size
                    // decides the update: a page with 2 posts drops to 1 and its row is redrawn,
                    // while a page with 1 drops to 0 and the whole row is removed.
                    journalPage?.let { item ->
                        item.post.remove(post)
                        // The index is read before feedList.remove so notifyItemRemoved receives
                        // the row's old position; -1 (page no longer listed) skips the
                        // notification.
                        val position = feedList.indexOf(item)
                        if (item.post.size > 0) {
                            if (position >= 0) {
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            feedList.remove(item)
                            if (position >= 0) {
                                adapter.notifyItemRemoved(position)
                            }
                        }
                        if (feedList.isEmpty()) {
                            rootView.tvNoResult.visibility = View.VISIBLE
                        }
                    }
                    journalPage = null
                    post = null
                }
                "2" -> {
                    hideProgress()
                    journalPage = null
                    post = null
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
        // Status "0" does nothing here, so favouriting shows no progress dialog.
        journalViewModel.favLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                }
                "1" -> {
                    // Only the affected post inside its page is redrawn, through the adapter's
                    // notifyInnerChange.
                    if (journalPage != null && post != null) {
                        adapter.notifyInnerChange(journalPage!!, post!!)
                    }
                    journalPage = null
                    post = null
                }
                "2" -> {
                    it.message?.let { it1 -> showShortToast(it1) }
                    journalPage = null
                    post = null
                }
                "3" -> destroyLoginSession(true)
            }
        }
    }

    override fun openJournal(page: JournalPage?, post: PostDetail) {
        // Posts with a null or empty journal_id do nothing when opened; onEdit applies the same
        // check.
        if (!post.journal_id.isNullOrEmpty()) {
            FeedDetailSheet(page, post, getFeed(post), this).show(
                supportFragmentManager, "MindAlcove"
            )
        }
    }

    override fun addFav(page: JournalPage?, post: PostDetail) {
        journalPage = page
        this.post = post
        // The requested state is the opposite of the current one: isFavourite 1 sends "0", any
        // other value sends "1".
        journalViewModel.addFav(
            post.id, if (post.isFavourite == 1) "0" else "1"
        )
    }

    override fun onEdit(page: JournalPage?, post: PostDetail) {
        if (!post.journal_id.isNullOrEmpty()) {
            // The post is passed for editing under "data"; a RESULT_OK answer with
            // post_activity_code makes onActivityResult repeat the search with the current text.
            startActivityForResult(
                Intent(this, AddJournalActivity::class.java).putExtra("data", post)
                    .putExtra("JournalType", getFeed(post)).putExtra("EDIT_JOURNAL", true
                    ), post_activity_code
            )
        }
    }

    override fun onDelete(page: JournalPage?, post: PostDetail) {
        // These are stored before the dialog appears; if the user cancels, they stay set until the
        // next favourite or delete replaces them.
        journalPage = page
        this.post = post
        confirmationDialog(object : AppDialogListener {
            override fun onPositiveButtonClickListener() {
                // The delete request is sent only on the positive button; its outcome reaches the
                // deleteJournalLiveData observer.
                journalViewModel.deleteJournal(post.id)
            }

            override fun onNegativeButtonClickListener() {}
        }, this, "Delete", "Are you sure to delete this journal?")
    }

    override fun onShare(page: JournalPage?, post: PostDetail) {
        // Only the post's text field is handed to the share intent.
        IntentUtils.shareIntent(this, post.post)
    }

    override fun bottomSheetClosed() {
    }

    override fun subscriptionUpdated() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == post_activity_code && resultCode == RESULT_OK) {
            // Repeating the search reloads the list, so edits made in AddJournalActivity appear in
            // the results.
            search()
        }
    }

    override fun sessionExpire() {
        // Handled in the same way as status "3" in the observers.
        destroyLoginSession(true)
    }

    override fun onShareToCommunity(page: JournalPage?, post: PostDetail) {
        // Sharing to a community is limited to subscribers, in the same way as search().
        if (Session.isSubscription) {
            CommunitySelectionBottomSheet(post.post, "", this).show(
                supportFragmentManager, "Mind Alcove"
            )
        } else {
            openSubscribeScreen()
        }
    }

}
