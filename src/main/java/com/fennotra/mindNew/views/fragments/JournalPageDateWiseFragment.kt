/*
 * Shows one month of journal entries on a horizontal date timeline and lists the entries of the
 * selected day below it. fetchPostsOfDate stores the date in todayDate and asks JournalViewModel
 * for that month. The monthlyJournalLiveData observer groups the returned entries by creation day,
 * gives the groups to the timeline as events, and copies the selected day's group into feedList,
 * the list FeedSummaryAdapter renders. A successful delete, a successful favourite toggle, an edit
 * that returns RESULT_OK and a pull-to-refresh each fetch the month of todayDate again. In
 * favourites mode only entries with isFavourite equal to 1 are grouped.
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
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * isFavPage chooses which of the two timeline views is used and filters the grouping.
 * addEntryToThisDateButtonRequired decides whether subscribers see the add-entry button.
 */
class JournalPageDateWiseFragment(
    private var isFavPage: Boolean = false,
    private var addEntryToThisDateButtonRequired: Boolean = false
) : BaseFragment<FragmentJournalMonthWiseBinding>(FragmentJournalMonthWiseBinding::inflate),
    JournalCallbacks, BottomSheetListener {

    private val journalViewModel: JournalViewModel by viewModel()
    private lateinit var adapter: FeedSummaryAdapter
    /**
     * journalList holds the whole month from the last response. feedList holds only the selected
     * day's entries and is the list passed to the adapter, so it is cleared and refilled in place
     * rather than reassigned, which keeps the adapter's reference valid.
     */
    private val journalList = arrayListOf<PostDetail>()
    private val feedList = arrayListOf<PostDetail>()
    private val TAG = "JournalPageDateWiseFrag"

    /**
     * Shared selected date: the timeline listener, setCalenderMonth and fetchPostsOfDate write
     * into it, while the fetch, the reselection after a response and the add-entry button read it.
     * It holds the last selected date, not necessarily the current day.
     */
    val todayDate: Calendar = Calendar.getInstance()
    /**
     * Request code for the edit screen, matched again in onActivityResult.
     */
    private var post_activity_code = 111;

    private var isRefreshing = false

    /**
     * Points at one of the two timeline views in the layout; it is assigned in onViewCreated
     * before setObserver runs or the delayed setup is posted.
     */
    lateinit var timeline: DatePickerTimeline
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFavPage) {
            timeline = rootView.timelineForFavouriteEntries
            rootView.timelineForAllEntries.visibility = View.GONE
            rootView.timelineForFavouriteEntries.visibility = View.VISIBLE
        } else {
            timeline = rootView.timelineForAllEntries
            rootView.timelineForFavouriteEntries.visibility = View.GONE
            rootView.timelineForAllEntries.visibility = View.VISIBLE
        }
        adapter = FeedSummaryAdapter(null, feedList, this,isFavPage)
        rootView.rvFeeds.adapter = adapter
        setObserver()

        // Pull-to-refresh reloads the whole month containing todayDate, not just the selected day.
        rootView.journalRefresh.setOnRefreshListener {
            fetchPostsOfDate(todayDate)
        }

        // After a 20 ms delay, this limits the timeline to todayDate's month and registers the
        // selection listener. A picked date is written into todayDate, and feedList is replaced
        // with the event list the timeline passes back, without a new request.
        Handler(Looper.getMainLooper()).postDelayed({
            setCalenderMonth(todayDate)
            timeline.setOnDateSelectedListener { year, month, day, dayOfWeek, monthlyEvents ->
                todayDate[Calendar.YEAR] = year
                todayDate[Calendar.MONTH] = month
                todayDate[Calendar.DAY_OF_MONTH] = day
                feedList.clear()
                feedList.addAll(monthlyEvents)
                adapter.notifyDataSetChanged()
            }


        }, 20)
        rootView.tvContinue.setOnClickListener {
            (activity as BaseActivity<*>).openSubscribeScreen()
        }

        // The date extra is year-month-day with Calendar's zero-based month raised by one and no
        // zero padding, so MONTH 2 and day 5 end in "-3-5". The map keys built in the observer use
        // a padded form instead.
        rootView.btnAddEntryToThisDate.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    AddJournalActivity::class.java
                ).putExtra(
                    "JournalType",
                    AddJournalActivity.JournalType.COMMON
                )
                    .putExtra(
                        "ADD_ENTRY_TO_THIS_DATE",
                        todayDate.get(Calendar.YEAR)
                            .toString() + "-" + (todayDate.get(Calendar.MONTH) + 1) + "-" + todayDate.get(
                            Calendar.DAY_OF_MONTH
                        )
                    )
            )
        }

    }

    /**
     * With a subscription and the list already visible, nothing changes, and the add button keeps
     * its current visibility. Without a subscription, the list and add button are hidden behind
     * the blur view. With a subscription and a hidden list, the list is shown, the blur is hidden,
     * and the add button follows addEntryToThisDateButtonRequired.
     */
    private fun checkSubscription() {
        if (Session.isSubscription && rootView.rvFeeds.visibility == View.VISIBLE) {

        } else {
            if (!Session.isSubscription) {
                rootView.rvFeeds.visibility = View.GONE
                rootView.blurView.visibility = View.VISIBLE
                rootView.btnAddEntryToThisDate.visibility = View.GONE
            } else {

                rootView.rvFeeds.visibility = View.VISIBLE
                rootView.blurView.visibility = View.GONE
                if (addEntryToThisDateButtonRequired) {
                    rootView.btnAddEntryToThisDate.visibility = View.VISIBLE
                } else {
                    rootView.btnAddEntryToThisDate.visibility = View.GONE
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a subscription change made while the fragment was paused takes
        // effect when it returns.
        checkSubscription()
    }

    private fun setObserver() {

        // Status "0" shows the refresh spinner, "1" carries results, "2" shows the message and
        // empties the view, and "3" ends the login session.
        journalViewModel.monthlyJournalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {

                "0" -> {
                    rootView.journalRefresh.isRefreshing = true
                    isRefreshing = true
                }

                "1" -> {
                    rootView.journalRefresh.isRefreshing = false
                    isRefreshing = false
                    val list = it.results?.list
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            // journalList is replaced with the month's entries; an empty result
                            // clears the entries and timeline events instead.
                            journalList.clear()
                            journalList.addAll(list)
                            feedList.clear()
                            // Group the entries by their creation day for the timeline
                            val map = HashMap<String, ArrayList<PostDetail>>()
                            for (item in journalList) {
                                val date = DateTimeUtils.convertDateFormat(
                                    item.created_at,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "yyyy-MM-dd"
                                )
                                // In favourites mode, entries whose isFavourite is not 1 are
                                // skipped, so a day holding only such entries gets no event on the
                                // timeline.
                                if (isFavPage) {
                                    if (item.isFavourite == 1) {
                                        if (map.containsKey(date)) {
                                            map[date]?.add(item)
                                        } else {
                                            map[date] = arrayListOf(item)
                                        }
                                    }
                                } else {
                                    if (map.containsKey(date)) {
                                        map[date]?.add(item)
                                    } else {
                                        map[date] = arrayListOf(item)
                                    }
                                }
                            }
                            // Setting new events is followed by reselecting and recentring on
                            // todayDate, so the selection stays on the same day after the month
                            // reloads.
                            timeline.timelineView.setEvents(map)
                            timeline.setSelectedDate(
                                todayDate.get(Calendar.YEAR),
                                todayDate.get(Calendar.MONTH),
                                todayDate.get(Calendar.DAY_OF_MONTH)
                            )
                            timeline.centerOnSelection()
                            // This key is built with DateTimeUtils.pad so it can match the map
                            // keys. If the selected day has no group, feedList stays empty and the
                            // list shows nothing.
                            val selectedDate = "${todayDate.get(Calendar.YEAR)}-" +
                                    "${DateTimeUtils.pad(todayDate.get(Calendar.MONTH) + 1)}-" +
                                    "${DateTimeUtils.pad(todayDate.get(Calendar.DAY_OF_MONTH))}"
                            feedList.clear()
                            map[selectedDate]?.let { entries -> feedList.addAll(entries) }
                            adapter.notifyDataSetChanged()
                            if (rootView.tvNoJournal.visibility == View.VISIBLE) {
                                rootView.tvNoJournal.visibility = View.GONE
                            }
                        } else {
                            // An empty month clears both lists and the timeline events but keeps
                            // the selection. The no-journal text is shown only to subscribers,
                            // since other users see the blur view instead.
                            journalList.clear()
                            feedList.clear()
                            timeline.timelineView.setEvents(HashMap())
                            adapter.notifyDataSetChanged()
                            timeline.setSelectedDate(
                                todayDate.get(Calendar.YEAR),
                                todayDate.get(Calendar.MONTH),
                                todayDate.get(Calendar.DAY_OF_MONTH)
                            )
                            timeline.centerOnSelection()
                            if (Session.isSubscription) {
                                rootView.tvNoJournal.visibility = View.VISIBLE
                            }
                        }
                    } else if (Session.isSubscription) {
                        rootView.tvNoJournal.visibility = View.VISIBLE
                    }
                }

                "2" -> {
                    // On error the message is shown, and then the lists and events are emptied, so
                    // stale entries from an earlier month are not left on screen.
                    rootView.journalRefresh.isRefreshing = false
                    isRefreshing = false
                    context?.showToast(it.message)
                    timeline.setSelectedDate(
                        todayDate.get(Calendar.YEAR),
                        todayDate.get(Calendar.MONTH),
                        todayDate.get(Calendar.DAY_OF_MONTH)
                    )
                    timeline.centerOnSelection()
                    feedList.clear()
                    journalList.clear()
                    timeline.timelineView.setEvents(HashMap())
                    adapter.notifyDataSetChanged()
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // A pending delete shows a progress dialog; on success the month is fetched again so the
        // deleted entry leaves both the timeline and the list.
        journalViewModel.deleteJournalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {

                "0" -> showProgress(
                    getString(R.string.plswait), false
                )

                "1" -> {
                    hideProgress()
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

        // No loading status is handled here; a successful toggle reloads the month so the
        // favourite filter and icons reflect the change.
        journalViewModel.favLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "1" -> {
                    fetchPostsOfDate(todayDate)
                }

                "2" -> {
                    context?.showToast(it.message)
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    override fun openJournal(page: JournalPage?, post: PostDetail) {
        // The detail sheet gets this fragment as its listener, so edit, delete and share actions
        // started there come back through the callbacks below.
        FeedDetailSheet(page, post, post.getFeed(), this).show(
            childFragmentManager,
            "MindAlcove"
        )
    }

    /**
     * Sends "0" when the entry is currently a favourite and "1" otherwise; the outcome arrives
     * through favLiveData.
     */
    override fun addFav(page: JournalPage?, post: PostDetail) {
        journalViewModel.addFav(
            post.id,
            if (post.isFavourite == 1) "0" else "1"
        )
    }

    override fun onEdit(page: JournalPage?, post: PostDetail) {


        // Only entries with a non-empty journal_id open the edit screen; others are silently
        // ignored.
        if (!post.journal_id.isNullOrEmpty()) {
            startActivityForResult(
                Intent(
                    requireContext(),
                    AddJournalActivity::class.java
                )
                    .putExtra("data", post)
                    .putExtra("EDIT_JOURNAL", true)
                    .putExtra("JournalType", post.getFeed())
                ,
                post_activity_code
            )
        }

    }

    override fun onDelete(page: JournalPage?, post: PostDetail) {
        // The delete request is sent only from the positive button; the negative button does
        // nothing.
        object : AppDialogListener {
            override fun onPositiveButtonClickListener() {
                journalViewModel.deleteJournal(post.id)
            }

            override fun onNegativeButtonClickListener() {

            }
        }.confirmationDialog(
            requireContext(),
            "Delete",
            "Are you sure to delete this journal?",
            null
        )
    }


    override fun onShare(page: JournalPage?, post: PostDetail) {
        IntentUtils.shareIntent(requireActivity(), post.post)
    }

    override fun onShareToCommunity(page: JournalPage?, post: PostDetail) {
        // Sharing to a community needs a subscription. Otherwise the subscribe screen opens
        // instead.
        if (!Session.isSubscription) {
            (requireActivity() as BaseActivity<*>).openSubscribeScreen()
        } else {
            // The first image's value is passed when the image list is non-empty, and an empty
            // string is passed when the list is empty or null.
            if (post.image != null) {
                CommunitySelectionBottomSheet(
                    post.post,
                    if (post.image.isEmpty()) "" else post.image[0].image!!,
                    this
                ).show(childFragmentManager, "Mind Alcove")
            } else {
                CommunitySelectionBottomSheet(
                    post.post,
                    "",
                    this
                ).show(childFragmentManager, "Mind Alcove")
            }
        }
    }

    override fun bottomSheetClosed() {

    }

    override fun subscriptionUpdated() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only for the edit request code with RESULT_OK; a cancelled edit leaves
        // the list as it is.
        if (requestCode == post_activity_code && resultCode == Activity.RESULT_OK) {
            fetchPostsOfDate(todayDate)
        }
    }

    override fun sessionExpire() {
        destroyLoginSession(true)
    }

    /**
     * Copies the date's time into todayDate instead of keeping the caller's object. It bounds the
     * timeline from day 1 to getActualMaximum of that month, such as 28 or 29 for February
     * depending on the year. It does not request any data.
     */
    fun setCalenderMonth(date: Calendar) {
        todayDate.time = date.time
        Log.d(TAG, "setCalenderMonth: ${todayDate.time}")

        timeline.setFirstVisibleDate(
            todayDate.get(Calendar.YEAR),
            todayDate.get(Calendar.MONTH),
            1,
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
     * Only the month and year are sent: MONTH 11 becomes "12" with its year. The day is kept in
     * todayDate and used to pick the selected group once the response arrives.
     */
    fun fetchPostsOfDate(date: Calendar) {
        todayDate.time = date.time
        Log.d(TAG, "fetchPostsOfDate: ${todayDate.time}")
        journalViewModel.getMonthlyJournals(
            (todayDate.get(Calendar.MONTH) + 1).toString(),
            todayDate.get(Calendar.YEAR).toString()
        )
    }

}
