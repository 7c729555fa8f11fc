/*
 * Shows one month of journal entries on a horizontal date timeline and lists the entries of the
 * selected day below it. setCalenderMonth limits the timeline to one month and selects a day, and
 * fetchPostsOfDate requests that whole month from JournalViewModel. The monthly observer groups
 * the returned entries by creation day into timeline markers and fills the list with the selected
 * day's group. Tapping a day swaps the list for the entries the timeline hands back. The shared
 * todayDate calendar holds the selected day; successful deletes, favourite toggles and edits
 * re-fetch the month it falls in.
 */
package com.fennotra.mindNew.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentJournalMonthWiseBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.enums.getFeed
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.AppDialogListener
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.confirmationDialog
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.utils.horizontalCalenderView.DatePickerTimeline
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.adapters.FeedSummaryAdapter
import com.fennotra.mindNew.views.bottomsheets.CommunitySelectionBottomSheet
import com.fennotra.mindNew.views.bottomsheets.FeedDetailSheet
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Calendar

class JournalPageDateWiseCalenderFragment : BaseFragment<FragmentJournalMonthWiseBinding>(FragmentJournalMonthWiseBinding::inflate),
    JournalCallbacks,
    BottomSheetListener {

    /**
     * Assigned in onViewCreated; the delayed runnable and the monthly observer both use it, so
     * neither may run before that assignment.
     */
    lateinit var timeline: DatePickerTimeline
    private val journalViewModel: JournalViewModel by viewModel()
    /**
     * Holds every entry of the last non-empty monthly response, while feedList holds only the
     * selected day's subset.
     */
    private val journalList = ArrayList<PostDetail>()
    private lateinit var adapter: FeedSummaryAdapter
    /**
     * The adapter is given this same list instance, so the code changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private val feedList = ArrayList<PostDetail>()
    private val TAG = "JournalPageDateWiseFrag"
    private var isRefreshing = false

    /**
     * Despite its name this holds the currently selected date, not today; the day listener,
     * setCalenderMonth and fetchPostsOfDate all overwrite it.
     */
    private val todayDate = Calendar.getInstance()

    /**
     * Request code for the edit screen; onActivityResult re-fetches only when this code comes back
     * with RESULT_OK.
     */
    private var post_activity_code = 111

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the favourite-entries timeline is used; the all-entries timeline is hidden just
        // below.
        timeline = rootView.timelineForFavouriteEntries



        rootView.timelineForAllEntries.visibility = View.GONE
        rootView.timelineForFavouriteEntries.visibility = View.VISIBLE

        adapter = FeedSummaryAdapter(null, feedList, this, false)
        rootView.rvFeeds.adapter = adapter

        setObserver()

        // A pull-to-refresh reloads the month that contains the selected day, so the selection is
        // kept.
        rootView.journalRefresh.setOnRefreshListener {
            fetchPostsOfDate(todayDate)
        }

        // Posting with a 20 ms delay runs the timeline setup after the current main-thread work.
        // setCalenderMonth(todayDate) copies the calendar onto itself and only applies the range
        // and selection.
        Handler(Looper.getMainLooper()).postDelayed({
            setCalenderMonth(todayDate)
            // The month value is stored straight into Calendar.MONTH, so it is treated as
            // zero-based, matching what setSelectedDate receives. The list is that day's entries
            // from the timeline's events, so no request is made.
            timeline.setOnDateSelectedListener { year, month, day, dayOfWeek, list ->
                Log.d(TAG, "onViewCreated:   $year, $month, $day ")
                todayDate.set(Calendar.YEAR, year)
                todayDate.set(Calendar.MONTH, month)
                todayDate.set(Calendar.DAY_OF_MONTH, day)

                feedList.clear()
                feedList.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }, 20)

        rootView.tvContinue.setOnClickListener {
            (activity as BaseActivity<*>).openSubscribeScreen()
        }

        // The date extra is not zero-padded: day 5 of month index 2 gives "YYYY-3-5", unlike the
        // padded keys the observer builds.
        rootView.btnAddEntryToThisDate.setOnClickListener {
            startActivity(
                Intent(requireContext(), AddJournalActivity::class.java)
                    .putExtra("JournalType", AddJournalActivity.JournalType.COMMON)
                    .putExtra(
                        "ADD_ENTRY_TO_THIS_DATE",
                        "${todayDate.get(Calendar.YEAR)}-${todayDate.get(Calendar.MONTH) + 1}-${
                            todayDate.get(
                                Calendar.DAY_OF_MONTH
                            )
                        }"
                    )
            )
        }


    }


    /**
     * When subscribed and the list is already visible, nothing changes. Otherwise the three views
     * are set to match the current subscription state.
     */
    private fun checkSubscription() {
        if (Session.isSubscription() && rootView.rvFeeds.visibility == View.VISIBLE)
            return

        if (!Session.isSubscription()) {
            rootView.rvFeeds.visibility = View.GONE
            rootView.blurView.visibility = View.VISIBLE
            rootView.btnAddEntryToThisDate.visibility = View.GONE
        } else {
            rootView.rvFeeds.visibility = View.VISIBLE
            rootView.blurView.visibility = View.GONE
            rootView.btnAddEntryToThisDate.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a subscription bought on another screen shows the list once the
        // user returns.
        checkSubscription()
    }

    private fun setObserver() {
        // Status "0" means loading, "1" success, "2" error and "3" an ended session; any other
        // value is ignored.
        journalViewModel.monthlyJournalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "0" -> {
                    rootView.journalRefresh.isRefreshing = true
                    isRefreshing = true
                }
                "1" -> {
                    rootView.journalRefresh.isRefreshing = false
                    isRefreshing = false
                    val responseData = it.results
                    val data = responseData?.list
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            journalList.clear()
                            journalList.addAll(data)
                            feedList.clear()
                            // Group entries by the day they were created for the timeline markers
                            val datesDataMap = HashMap<String, ArrayList<PostDetail>>()
                            // Each created_at is reduced from "yyyy-MM-dd'T'HH:mm:ss" to
                            // "yyyy-MM-dd", so every entry of one day lands under the same key in
                            // response order.
                            journalList.forEach { item ->
                                val date = DateTimeUtils.convertDateFormat(
                                    item.created_at,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "yyyy-MM-dd"
                                )
                                if (datesDataMap.containsKey(date)) {
                                    datesDataMap[date]?.add(item)
                                } else {
                                    datesDataMap[date] = arrayListOf(item)
                                }
                            }
                            // Replaces all markers with this month's groups.
                            timeline.timelineView.setEvents(datesDataMap)
                            // The key must match the map's padded format: month index 0 and day 7
                            // give "YYYY-01-07", with +1 because Calendar.MONTH starts at 0.
                            val date =
                                "${todayDate.get(Calendar.YEAR)}-${DateTimeUtils.pad(todayDate.get(Calendar.MONTH) + 1)}-${
                                    DateTimeUtils.pad(
                                        todayDate.get(Calendar.DAY_OF_MONTH)
                                    )
                                }"
                            feedList.clear()
                            // A selected day with no entries leaves the list empty.
                            val todayEvents = datesDataMap[date]
                            if (todayEvents != null) {
                                feedList.addAll(todayEvents)
                            }
                            adapter.notifyDataSetChanged()

                            if (rootView.tvNoJournal.visibility == View.VISIBLE)
                                rootView.tvNoJournal.visibility = View.GONE
                        } else {
                            // With an empty month there are no events to draw, but the selection
                            // is still re-applied and centered. The old feed and markers are
                            // cleared on this path.
                            timeline.setSelectedDate(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DAY_OF_MONTH))
                            timeline.centerOnSelection()
                            feedList.clear()
                            journalList.clear()
                            timeline.timelineView.setEvents(HashMap())
                            adapter.notifyDataSetChanged()
                            // The empty message is shown only to subscribers, since
                            // non-subscribers see the blur view instead.
                            if (Session.isSubscription())
                                rootView.tvNoJournal.visibility = View.VISIBLE
                        }
                    } else {
                        // A missing list clears the feed and markers like an empty one but leaves
                        // the timeline selection as it is.
                        feedList.clear()
                        journalList.clear()
                        timeline.timelineView.setEvents(HashMap())
                        adapter.notifyDataSetChanged()
                        if (Session.isSubscription())
                            rootView.tvNoJournal.visibility = View.VISIBLE
                    }
                }
                "2" -> {
                    // On failure the selection is re-applied and all old entries and markers are
                    // dropped, so no stale month stays on screen.
                    rootView.journalRefresh.isRefreshing = false
                    isRefreshing = false
                    context?.showToast(it.message)
                    timeline.setSelectedDate(todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DAY_OF_MONTH))
                    timeline.centerOnSelection()
                    feedList.clear()
                    journalList.clear()
                    timeline.timelineView.setEvents(HashMap())
                    adapter.notifyDataSetChanged()
                }
                "3" -> {
                    // Ends the login session.
                    destroyLoginSession(true)
                }
            }
        }

        journalViewModel.deleteJournalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "0" -> {
                    // A blocking progress dialog stays until the delete succeeds or fails.
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    // Re-fetches the month so the deleted entry disappears from both list and
                    // markers.
                    fetchPostsOfDate(todayDate)
                }
                "2" -> {
                    hideProgress()
                    context?.showToast(it.message)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // No loading branch here, so a favourite toggle shows no progress.
        journalViewModel.favLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "2" -> {
                    context?.showToast(it.message)
                }
                "1" -> {
                    fetchPostsOfDate(todayDate)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    override fun openJournal(page: JournalPage?, post: PostDetail) {
        FeedDetailSheet(page, post, post.getFeed(), this).show(childFragmentManager, "MindAlcove")
    }

    override fun addFav(page: JournalPage?, post: PostDetail) {
        // Toggles the flag: a value of 1 sends "0", and any other value sends "1".
        journalViewModel.addFav(post.id, if (post.isFavourite == 1) "0" else "1")
    }

    override fun onEdit(page: JournalPage?, post: PostDetail) {
        // Entries without a journal_id cannot be edited, and the tap does nothing.
        if (!post.journal_id.isNullOrEmpty()) {
            startActivityForResult(
                Intent(requireContext(), AddJournalActivity::class.java).putExtra("data", post)
                    .putExtra("EDIT_JOURNAL", true)
                    .putExtra("JournalType", post.getFeed()), post_activity_code
            )
        }
    }

    override fun onDelete(page: JournalPage?, post: PostDetail) {
        // The dialog cannot be dismissed by tapping outside; only the positive button starts the
        // delete.
        confirmationDialog(object : AppDialogListener {
            override fun onPositiveButtonClickListener() {
                journalViewModel.deleteJournal(post.id)
            }

            override fun onNegativeButtonClickListener() {}
        }, requireContext(), "Delete", "Are you sure to delete this journal?", isCancelable = false)
    }

    override fun onShare(page: JournalPage?, post: PostDetail) {
        IntentUtils.shareIntent(requireActivity(), post.post)
    }

    override fun onShareToCommunity(page: JournalPage?, post: PostDetail) {
        // Non-subscribers are sent to the subscribe screen instead of the sharing sheet.
        if (!Session.isSubscription()) {
            (requireActivity() as BaseActivity<*>).openSubscribeScreen()
        } else {
            if (post.image != null) {
                // Passes the first image's address when the image list has items, and an empty
                // string when the list is empty.
                CommunitySelectionBottomSheet(
                    post.post,
                    if (post.image != null && post.image!!.isNotEmpty()) post.image!![0].image!! else "",
                    this
                ).show(
                    childFragmentManager, "Mind Alcove"
                )
            } else {
                CommunitySelectionBottomSheet(post.post, "", this).show(
                    childFragmentManager, "Mind Alcove"
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and other request codes do not reload.
        if (requestCode == post_activity_code && resultCode == Activity.RESULT_OK) {
            fetchPostsOfDate(todayDate)
        }
    }

    /**
     * The visible range runs from day 1 to getActualMaximum of the month, so a leap-year February
     * shows 29 days. The selected day is then set and scrolled into view.
     */
    fun setCalenderMonth(date: Calendar) {
        todayDate.time = date.time
        Log.d(TAG, "setCalenderMonth: " + todayDate.time)
        timeline.setFirstVisibleDate(
            todayDate.get(Calendar.YEAR),
            todayDate.get(Calendar.MONTH),
            1
        )
        timeline.setLastVisibleDate(
            todayDate.get(Calendar.YEAR),
            todayDate.get(Calendar.MONTH),
            todayDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        timeline.setSelectedDate(
            todayDate.get(Calendar.YEAR),
            todayDate.get(Calendar.MONTH),
            todayDate.get(Calendar.DAY_OF_MONTH)
        )
        timeline.centerOnSelection()
    }

    /**
     * Copies the date into todayDate first, so the observer picks the right day out of the
     * response. The month is sent as a 1-based string: index 11 becomes "12".
     */
    fun fetchPostsOfDate(date: Calendar) {
        todayDate.time = date.time
        Log.d(TAG, "fetchPostsOfDate: " + todayDate.time)
        journalViewModel.getMonthlyJournals(
            (todayDate.get(Calendar.MONTH) + 1).toString(), todayDate.get(
                Calendar.YEAR
            ).toString()
        )
    }


    /**
     * The sheet closing needs no action here.
     */
    override fun bottomSheetClosed() {
    }

    /**
     * Subscription changes are picked up by checkSubscription in onResume instead.
     */
    override fun subscriptionUpdated() {
    }

    /**
     * An expired session from a bottom sheet ends the login session, the same as status "3".
     */
    override fun sessionExpire() {
        destroyLoginSession(true)
    }

}
