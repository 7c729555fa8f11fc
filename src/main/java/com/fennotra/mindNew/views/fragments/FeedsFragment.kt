/*
 * Shows journal entries either as a pager of journal types with a matching tab strip or as a
 * date-wise calendar view, and styles the host activity's app bar to suit each mode. When the view
 * is created, both adapters are built over one shared list of types, a date-wise child fragment is
 * placed in the entry container, and the view model is asked for the types. The observer refills
 * that shared list and notifies both adapters. Tab clicks move the pager through onTabSelect, and
 * page changes highlight and scroll the tab strip, so the two stay in step. onResume sets up the
 * activity's toolbar buttons and onDestroy restores them.
 */
package com.fennotra.mindNew.views.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentFeedsBinding
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.OnTabSelectedListener
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.JournalResponse
import com.fennotra.mindNew.model.JournalType
import com.fennotra.mindNew.utils.FragmentUtils
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.adapters.JournalPagerAdapter
import com.fennotra.mindNew.views.adapters.JournalTypeAdapter
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Calendar

class FeedsFragment : BaseFragment<FragmentFeedsBinding>(FragmentFeedsBinding::inflate), OnTabSelectedListener {
    /**
     * Kept so that switchEntryView can refresh this child when calendar mode is turned on.
     */
    private var journalPageDateWiseFragment: JournalPageDateWiseFragment? = null
    /**
     * Backing list shared by the tab adapter and the pager adapter; it is changed in place and
     * both are notified, so they always see the same entries.
     */
    private val type: ArrayList<JournalType> = arrayListOf()
    private val journalViewModel by viewModel<JournalViewModel>()
    private lateinit var pagerAdapter: JournalPagerAdapter
    private lateinit var adapter: JournalTypeAdapter
    /**
     * Remembers the chosen mode so that onResume can reapply the same visibility and app bar
     * style.
     */
    private var isCalenderViewVisible = false
    /**
     * Forwards the update only to the first visible child fragment, and does nothing when no child
     * is visible.
     */
    override fun subscriptionUpdated() {
        if (getVisibleFragment() != null) {
            (getVisibleFragment() as BaseFragment<*>?)!!.subscriptionUpdated()
        }
    }

    /**
     * Walks the child fragments in the manager's list order and returns the first one whose
     * isVisible is true, or null.
     */
    private fun getVisibleFragment(): Fragment? {
        for (fragment in this.childFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker!!.logEvent(AnalyticTrackers.EventName.Entries_view, Session.getUser());
        (activity as MainActivity?)!!.rootView.txtTitle.text = "Entries"
        // LiveData dispatches only once the view lifecycle is started, so updates arrive after
        // both lateinit adapters below have been assigned.
        setObserver()
        adapter = JournalTypeAdapter(type, this@FeedsFragment)
        pagerAdapter = JournalPagerAdapter(this@FeedsFragment, type)
        journalPageDateWiseFragment = JournalPageDateWiseFragment(false, true)
        FragmentUtils.replaceFragment(
            childFragmentManager,
            journalPageDateWiseFragment!!,
            rootView.journalEntryContainer.id
        )

        rootView.feedPages.apply {
            adapter = pagerAdapter
        }
        rootView.rvFeedTab.adapter = adapter

        // on page change
        rootView.feedPages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The scroll is posted so that it runs after the selection change has been handed to
            // the tab RecyclerView.
            override fun onPageSelected(position: Int) {
                adapter.setSelected(position)
                this@FeedsFragment.view?.findViewById<RecyclerView>(R.id.rvFeedTab)!!.post{
                    this@FeedsFragment.view?.findViewById<RecyclerView>(R.id.rvFeedTab)!!.scrollToPosition(position)
                }

            }
        })
        // Starts on the first page with no scroll animation.
        rootView.feedPages.setCurrentItem(0, false)
        journalViewModel.getJournalTypes()
    }

    /**
     * Calendar mode hides the list section and gives the app bar zero elevation and the primary
     * colour; list mode brings back white with elevation 4.
     */
    fun switchEntryView(isCalenderViewVisible: Boolean) {
        this.isCalenderViewVisible = isCalenderViewVisible
        if (isCalenderViewVisible) {
            rootView.sectionListView.visibility = View.GONE
            rootView.sectionCalenderView.visibility = View.VISIBLE
            (requireActivity() as MainActivity).rootView.appbarLayout.elevation = 0f
            (requireActivity() as MainActivity).rootView.appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            );


            // Runs on the main looper 20 ms after this method returns, so the calendar section is
            // already set visible when the child sets its month, fetches posts and centres its
            // timeline.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                journalPageDateWiseFragment?.let {
                    val calendar = Calendar.getInstance()
                    // The child receives a new Calendar holding the same instant as its todayDate,
                    // not the todayDate object itself.
                    calendar.time = it.todayDate.time
                    it.setCalenderMonth(calendar)
                    it.fetchPostsOfDate(calendar)
                }
                journalPageDateWiseFragment?.timeline?.centerOnSelection()
            }, 20)
        } else {
            rootView.sectionListView.visibility = View.VISIBLE
            rootView.sectionCalenderView.visibility = View.GONE
            (requireActivity() as MainActivity).rootView.appbarLayout.elevation = 4f
            (requireActivity() as MainActivity).rootView.appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            );
        }
    }

    /**
     * Undoes what onResume sets: deselects and hides the switch button, shows search and
     * notifications, resets the app bar to white with elevation 4 and puts back the app name as
     * title.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).rootView.btnSwitchEntryView.isSelected = false
        (requireActivity() as MainActivity).rootView.btnSwitchEntryView.visibility  = View.GONE
        (requireActivity() as MainActivity).rootView.btnSearch.visibility  = View.VISIBLE
        (requireActivity() as MainActivity).rootView.btnNotifications.visibility  = View.VISIBLE
        (requireActivity() as MainActivity).rootView.appbarLayout.elevation = 4f
        (requireActivity() as MainActivity).rootView.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        (activity as MainActivity?)!!.rootView.txtTitle.text = getString(R.string.app_name)
    }

    /**
     * Status "0" shows progress, "1" loads the types, "2" shows the message, "3" ends the login
     * session, and any other status just hides progress.
     */
    private fun setObserver() {
        journalViewModel.journalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    val response = it.results
                    response?.list?.let { list ->
                        type.clear()
                        type.addAll(list)
                        // A fixed "All" entry with id "0" goes first, then the first entry with id
                        // "6" is removed; for example, a server list [A(1), B(6), C(2)] becomes
                        // [All, A, C].
                        type.add(0, JournalType("0", "", "All", true))
                        for (journalType in type) {
                            if (journalType.id == "6") {
                                type.remove(journalType)
                                // Stopping right after the removal is required, because taking the
                                // next element from the for-each iterator after remove would throw
                                // ConcurrentModificationException.
                                break
                            }
                        }
                        // Keeps every page created, for example 3 pages for [All, A, C].
                        rootView.feedPages.offscreenPageLimit = (type.size)
                        adapter.notifyDataSetChanged()
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
                "2" -> {
                    hideProgress()
                    // When the message is null the observer returns with no toast; progress is
                    // already hidden.
                    showShortToast(it.message ?: return@observe)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
                else -> {
                    hideProgress()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any page transformer so that pages switch without a custom animation.
        rootView.feedPages.setPageTransformer(null)
        (requireActivity() as MainActivity).rootView.btnSwitchEntryView.visibility  = View.VISIBLE
        (requireActivity() as MainActivity).rootView.btnSearch.visibility  = View.GONE
        (requireActivity() as MainActivity).rootView.btnNotifications.visibility  = View.GONE
        // Applies the same styling as switchEntryView but does not run the delayed refresh of the
        // child.
        if (isCalenderViewVisible) {
            rootView.sectionListView.visibility = View.GONE
            rootView.sectionCalenderView.visibility = View.VISIBLE
            (requireActivity() as MainActivity).rootView.appbarLayout.elevation = 0f
            (requireActivity() as MainActivity).rootView.appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            );

        } else {
            rootView.sectionListView.visibility = View.VISIBLE
            rootView.sectionCalenderView.visibility = View.GONE
            (requireActivity() as MainActivity).rootView.appbarLayout.elevation = 4f
            (requireActivity() as MainActivity).rootView.appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            );
        }


    }

    /**
     * Selecting the page that is already shown is ignored; otherwise setCurrentItem scrolls
     * smoothly and fires onPageSelected, which updates the tab strip.
     */
    override fun onTabSelect(position: Int) {
        if (rootView.feedPages.currentItem == position) return
        rootView.feedPages.setCurrentItem(position)
    }
}
