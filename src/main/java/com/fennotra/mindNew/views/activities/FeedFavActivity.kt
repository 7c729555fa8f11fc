/*
 * Shows journal entries in pages, one per journal type, with a matching tab strip, plus a calendar
 * section backed by a date-wise fragment. onCreate asks the view model for the types and builds
 * both adapters over one shared list. It then observes the result; when the types arrive, an "All"
 * entry is put in front and both adapters refresh. Page swipes and tab taps keep the strip and the
 * pager in step. The switch button toggles between the list and calendar sections and starts
 * hidden.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityFavBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnTabSelectedListener
import com.fennotra.mindNew.model.JournalResponse
import com.fennotra.mindNew.model.JournalType
import com.fennotra.mindNew.utils.FragmentUtils
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.views.adapters.JournalFavPagerAdapter
import com.fennotra.mindNew.views.adapters.JournalTypeAdapter
import com.fennotra.mindNew.views.fragments.JournalPageDateWiseFragment
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Calendar

class FeedFavActivity :
    BaseActivity<ActivityFavBinding>(ActivityFavBinding::inflate),
    OnTabSelectedListener {
    private val journalViewModel: JournalViewModel by viewModel()
    private lateinit var adapter: JournalTypeAdapter
    private lateinit var pagerAdapter: JournalFavPagerAdapter
    /**
     * Both adapters receive this same instance, and the observer changes it in place, so every
     * change must be followed by notifying both.
     */
    private val type = arrayListOf<JournalType>()
    private var journalPageDateWiseFragment: JournalPageDateWiseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        rootView.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The request goes out before the adapters exist, but setObserver runs after initAdapter,
        // so the lateinit adapters are set before any result is handled.
        fetchData()
        initAdapter()
        journalPageDateWiseFragment = JournalPageDateWiseFragment(true)
        FragmentUtils.replaceFragment(
            this.supportFragmentManager, journalPageDateWiseFragment!!,
            rootView.journalEntryContainer.id
        )
        setObserver()
        rootView.btnSwitchEntryView.setOnClickListener {
            rootView.btnSwitchEntryView.isSelected = !rootView.btnSwitchEntryView.isSelected
            if (rootView.btnSwitchEntryView.isSelected) {
                rootView.sectionCalenderView.visibility = View.VISIBLE
                rootView.sectionListView.visibility = View.GONE
                // Fetches posts for the fragment's current date 20 ms after the calendar section
                // is made visible.
                Handler(Looper.getMainLooper()).postDelayed({
                    journalPageDateWiseFragment?.rootView?.journalRefresh
                    journalPageDateWiseFragment?.let {
                        // Copies todayDate into a fresh Calendar so the fetch does not share the
                        // fragment's own instance.
                        val dateToFetchPosts = Calendar.getInstance()
                        dateToFetchPosts.time = it.todayDate.time
                        it.fetchPostsOfDate(dateToFetchPosts)
                    }
                }, 20)
            } else {
                rootView.sectionCalenderView.visibility = View.GONE
                rootView.sectionListView.visibility = View.VISIBLE
            }
        }
        rootView.btnSwitchEntryView.visibility = View.GONE
    }

    private fun setObserver() {
        journalViewModel.journalLiveData.observe(this) {
            // "0" shows the wait dialog, "1" fills the tabs, "2" hides the dialog and toasts any
            // message, and "3" ends the login session.
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    it.results?.list?.let { journal ->
                        type.addAll(journal)
                        // Index 0 is always "All", so the server's types shift by one; for
                        // example, [A, B] becomes [All, A, B].
                        type.add(0, JournalType("0", "", "All", true))
                        // Journal type "6" is not shown as a tab here
                        for (x in type) {
                            // Only the first entry with id "6" is removed, and the break ends the
                            // loop right after the removal, so iteration never continues over the
                            // changed list.
                            if (x.id == "6") {
                                type.remove(x)
                                break
                            }
                        }
                        // Both adapters hold the same list instance, so both are notified of the
                        // new contents.
                        adapter.notifyDataSetChanged()
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { it1 ->
                        showShortToast(
                            it1
                        )
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    private fun initAdapter() {
        adapter = JournalTypeAdapter(type, this)
        pagerAdapter =
            JournalFavPagerAdapter(supportFragmentManager, this.lifecycle, type)
        rootView.feedPages.adapter = pagerAdapter
        rootView.rvFeedTab.adapter = adapter
        rootView.feedPages.offscreenPageLimit = 1
        rootView.feedPages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Covers both swipes and tab taps, because onTabSelect moves the pager and this
                // callback then highlights the tab.
                adapter.setSelected(position)
                rootView.rvFeedTab.smoothScrollToPosition(position)
            }

        })

    }


    override fun onTabSelect(position: Int) {
        // Skips the pager call when the tapped tab is already the current page.
        if (rootView.feedPages.currentItem == position) return
        rootView.feedPages.setCurrentItem(position)

    }


    fun fetchData() {
        journalViewModel.getJournalTypes()
    }

    override fun subscriptionUpdated() {

    }
}
