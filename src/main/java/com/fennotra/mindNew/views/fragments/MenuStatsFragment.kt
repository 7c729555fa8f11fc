/*
 * Shows a stats screen: mood percentages, an entry count ring, totals, a favourite entry, a
 * memory-lane entry, the user's happiness choices, and a month calendar marked with moods. Period
 * buttons and resume call changeStatsView, which records the period and asks StatsViewModel for
 * stats. The statsLiveData observer then fills every section, and it hides or locks sections by
 * Session.isSubscription. The calendar arrows and the outer previous/next buttons both lead to a
 * getCalender request, and its observer marks each day's moods. Favourite toggles go through
 * JournalViewModel, and a successful toggle triggers a fresh stats fetch for the current period.
 */
package com.fennotra.mindNew.views.fragments

import android.app.Activity
import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentMenuStatsBinding
import com.fennotra.mind.databinding.RawMoodWordBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.enums.PERIOD
import com.fennotra.mindNew.enums.feed
import com.fennotra.mindNew.model.CalenderResponse
import com.fennotra.mindNew.model.HappinessActivity
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.MoodCalender
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.model.StatsResponse
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.Constants
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.post_activity_code
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.utils.calenderView.RobotoCalendarView
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.viewmodels.StatsViewModel
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.activities.CalenderEntriesActivity
import com.fennotra.mindNew.views.activities.FeedFavActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.MoodActivity
import com.fennotra.mindNew.views.activities.WhatMakesYouFeelHappySelectionActivity
import com.fennotra.mindNew.views.adapters.FeedSummaryAdapter
import com.fennotra.mindNew.views.bottomsheets.CommunitySelectionBottomSheet
import com.fennotra.mindNew.views.bottomsheets.FeedDetailSheet
import com.fennotra.mindNew.views.bottomsheets.MediaBottomSheet
import org.koin.android.viewmodel.ext.android.getViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the click handler for the stats controls and as the BottomSheetListener for the media
 * sheet. Its view binding is reached through rootView.
 */
class MenuStatsFragment :
    BaseFragment<FragmentMenuStatsBinding>(FragmentMenuStatsBinding::inflate),
    View.OnClickListener, BottomSheetListener {
    /**
     * Holds the month the calendar shows. It is set in onViewCreated and replaced after each arrow
     * press, so the `!!` reads below depend on onViewCreated having run first.
     */
    private var calender: Calendar? = null
    /**
     * Gives the zero-padded month number, such as "03", which is the first argument of
     * getCalender.
     */
    private val format1 = SimpleDateFormat("MM", Locale.ENGLISH)
    /**
     * Gives the four-digit year, which is the second argument of getCalender.
     */
    private val format2 = SimpleDateFormat("yyyy", Locale.ENGLISH)
    /**
     * Formats the header as the full English month name, a comma, then the year.
     */
    private val formatter = SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH)
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calenderView: com.fennotra.mindNew.utils.calenderView.RobotoCalendarView
    /**
     * This same list instance is handed to WhatMakesYouHappyAdapter. Code refreshes the
     * RecyclerView by clearing and refilling it in place, then calling notifyDataSetChanged.
     * Replacing the list would leave the adapter showing the old one.
     */
    private val listOfWhatMakesYouHappy = arrayListOf<HappinessActivity>()
    /**
     * Created lazily on first access through Koin.
     */
    private val statsViewModel by lazy { getViewModel<StatsViewModel>() }
    /**
     * Holds the period last chosen for a subscriber. Every stats fetch sends it, including the
     * refetch after a favourite toggle.
     */
    private var currentStats = PERIOD.WEEK
    private val journalViewModel by lazy { getViewModel<JournalViewModel>() }

    /**
     * Re-applies the lock icons and click targets when the subscription state changes.
     */
    override fun subscriptionUpdated() {
        checkSubscription()
    }

    /**
     * The order matters here. setObserver and registerClickEvents need rootView, the calendar
     * listener needs calenderView assigned, and the first getCalender request loads the month that
     * is on screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).rootView.txtTitle.text = "Stats"
        tracker.logEvent(AnalyticTrackers.EventName.Stats_view, Session.user)
        calender = Calendar.getInstance()
        calenderView = rootView.robotoCalendarPicker
        setObserver()
        registerClickEvents()
        rootView.txtCurrentMonth.text = formatter.format(calender!!.time)
        calenderView.showDateTitle(false)
        calenderView.robotoCalendarListener = object :
            RobotoCalendarView.RobotoCalendarListener {
            // A tap on a day opens the entries list for that day, passing the Date as the
            // "calenderDate" extra.
            override fun onDayClick(date: Date) {
                tracker.logEvent(AnalyticTrackers.EventName.Calendar_view, Session.user)
                startActivity(
                    Intent(requireContext(), CalenderEntriesActivity::class.java)
                        .putExtra("calenderDate", date)
                )
            }

            override fun onDayLongClick(date: Date) {
            }

            // Reads currentCalendar from the calendar view after its own button handling runs. The
            // header text and the month requested therefore follow whatever month the view now
            // shows.
            override fun onRightButtonClick() {
                calender = calenderView.currentCalendar
                rootView.txtCurrentMonth.text = formatter.format(calender!!.time)
                statsViewModel.getCalender(
                    format1.format(calender!!.time),
                    format2.format(calender!!.time)
                )
            }

            // Does the same as onRightButtonClick. Both arrows reload the marks for the newly
            // shown month.
            override fun onLeftButtonClick() {
                calender = calenderView.currentCalendar
                rootView.txtCurrentMonth.text = formatter.format(calender!!.time)
                statsViewModel.getCalender(
                    format1.format(calender!!.time),
                    format2.format(calender!!.time)
                )
            }

        }
        statsViewModel.getCalender(
            format1.format(calender!!.time),
            format2.format(calender!!.time)
        )
        // The outer previous/next buttons click the calendar's own arrows. This sends them through
        // the listener above, so there is one code path for changing the month.
        rootView.btnPrevious.setOnClickListener {
            calenderView.leftButton.performClick()
        }
        rootView.btnNext.setOnClickListener {
            calenderView.rightButton.performClick()
        }
        // The adapter is attached once, here. Later data changes only refill
        // listOfWhatMakesYouHappy.
        rootView.rvWhatMakesYouHappy.adapter = WhatMakesYouHappyAdapter(listOfWhatMakesYouHappy)
    }

    /**
     * Clicking btnWeek on every resume sends subscribers back to the weekly period and reloads
     * stats. The lock state is then checked again, because the subscription may have changed while
     * the fragment was away.
     */
    override fun onResume() {
        super.onResume()
        rootView.btnWeek.performClick()
        checkSubscription()
    }

    /**
     * setOnClickListener replaces any earlier listener. Because of that, the "not found" happiness
     * section opens the selection screen for subscribers and the subscribe screen for everyone
     * else, whichever state was applied last.
     */
    private fun checkSubscription() {
        if (Session.isSubscription) {
            rootView.imgLockWhatMakesYouHappy.visibility = View.GONE
            rootView.imgLockMoodTrends.visibility = View.GONE
            rootView.sectionWhenWhatMakesYouHappyNotFound.setOnClickListener(this)
        } else {
            rootView.imgLockMoodTrends.visibility = View.VISIBLE
            rootView.imgLockWhatMakesYouHappy.visibility = View.VISIBLE
            // For non-subscribers, the happiness list is always hidden and the placeholder is
            // shown, even if there are choices saved.
            rootView.sectionWhenWhatMakesYouHappyFound.visibility = View.GONE
            rootView.sectionWhenWhatMakesYouHappyNotFound.visibility = View.VISIBLE
            rootView.sectionWhenWhatMakesYouHappyNotFound.setOnClickListener {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }
        }
    }

    private fun fetchStats(p: PERIOD) {
        // Sends the type carried by the PERIOD value. The results arrive later through
        // statsLiveData.
        statsViewModel.getStats(p.type)
    }

    private fun setObserver() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // Status "1" fills the screen, "2" shows the message as a toast, "0" is ignored, and "3"
        // ends the login session.
        statsViewModel.statsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "1" -> {
                    // For non-subscribers, the stats section is swapped for a go-premium prompt.
                    // The code below still fills the counts, favourite and memory-lane sections
                    // from the same response.
                    if (!Session.isSubscription) {
                        rootView.sectionWhenStatNotAvailable.visibility = View.VISIBLE
                        rootView.sectionWhenStatAvailable.visibility = View.GONE
                        rootView.txtGoPremiumParagraph.text =
                            getString(R.string.subscribe_to_unlock)
                        rootView.btnStartJournal.text = getString(R.string.goPremium)
                        rootView.btnStartJournal.setOnClickListener {
                            (activity as BaseActivity<*>).openSubscribeScreen()
                        }
                    } else {
                        val results = it.results
                        // The safe call means a null results value does not count as zero, so it
                        // takes the else branch. Only an actual count of 0 shows the start-journal
                        // prompt, which leads to MoodActivity.
                        if (results?.thisWeekMoodEntryCount == 0) {
                            //if mood found 0
                            rootView.txtGoPremiumParagraph.text =
                                getString(R.string.oops_you_have_no_mood_nentries_yet_get_started_below)
                            rootView.btnStartJournal.text = getString(R.string.start_journal)
                            rootView.btnStartJournal.setOnClickListener {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        MoodActivity::class.java
                                    )
                                )
                            }
                            rootView.sectionWhenStatNotAvailable.visibility = View.VISIBLE
                            rootView.sectionWhenStatAvailable.visibility = View.GONE
                            rootView.txtMoodStat.text =
                                getString(R.string.view_your_mood_journey_below)
                        } else {
                            rootView.sectionWhenStatNotAvailable.visibility = View.GONE
                            rootView.sectionWhenStatAvailable.visibility = View.VISIBLE
                        }
                    }

                    // Everything after this point reads the stats fields directly from the cast
                    // response.
                    val response = it.results as StatsResponse
                    setStatProgress(
                        response.awesome,
                        response.meh,
                        response.not_great
                    )

                    rootView.txtWeeklyEntryCount.text =
                        response.thisWeekMoodEntryCount.toString()
                    // Scales the count so that 10 entries fill the ring. With integer arithmetic,
                    // 3 entries gives 3*100/10 = 30, and 12 entries gives 120.
                    val weeklyMoodEntry = response.thisWeekMoodEntryCount * 100 / 10

                    rootView.arcProgress.setCurrentProgress(weeklyMoodEntry)
                    // The string resources hold a format placeholder, and the totals fill it as
                    // text.
                    rootView.txtTotalEntries.text = String.format(
                        getString(R.string.you_have_written_45_journal_entries_so_far),
                        response.total_entries_so_far.toString()
                    )
                    rootView.txtTotalMediaEntries.text = String.format(
                        getString(R.string.you_have_5_media_entries_so_far),
                        response.total_media_so_far.toString()
                    )

                    // When there is a favourite post, a one-item list is built and its section is
                    // shown. When there is none, the adapter is detached and the empty-state
                    // section is shown.
                    if (response.favourite_post_data != null) {
                        setFavouriteEntry(response.favourite_post_data!!)
                        rootView.sectionWhenFavoriteEntryNotFound.visibility =
                            View.GONE
                        rootView.sectionWhenFavoriteEntryFound.visibility =
                            View.VISIBLE
                    } else {
                        rootView.rvFeeds.adapter = null
                        rootView.sectionWhenFavoriteEntryNotFound.visibility =
                            View.VISIBLE
                        rootView.sectionWhenFavoriteEntryFound.visibility =
                            View.GONE

                    }

                    // Works like the favourite block. When there is no memory-lane entry, the
                    // empty-state artwork and text depend on whether the user subscribes.
                    if (response.down_the_memory_lane != null) {
                        setDownTheMemoryLaneEntry(response.down_the_memory_lane!!)
                        rootView.sectionWhenDownMemoryLaneNotFound.visibility =
                            View.GONE
                        rootView.sectionWhenDownMemoryLaneFound.visibility =
                            View.VISIBLE
                    } else {
                        rootView.rvDownTheMemoryLane.adapter = null
                        rootView.sectionWhenDownMemoryLaneFound.visibility =
                            View.GONE
                        rootView.sectionWhenDownMemoryLaneNotFound.visibility =
                            View.VISIBLE
                        if (Session.isSubscription) {
                            rootView.imgDownTheMemoryLaneBG.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.illustration_down_the_memory_lane_keepmaking_newentries
                                )
                            )
                            rootView.txtDownTheMemoryLaneBG.text =
                                getString(R.string.keep_making_new_entries)
                        } else {
                            rootView.imgDownTheMemoryLaneBG.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.illustration_down_the_memory_lane
                                )
                            )
                            rootView.txtDownTheMemoryLaneBG.text =
                                getString(R.string.get_a_chance_to_see_how_far_you_have_come_we_would_take_you_back_to_your_happy_memories_here_every_30_days_till_then_keep_journaling)
                        }
                    }


                    // Non-subscribers stop here, so the happiness list and
                    // selectedWhatMakesYouHappy keep their previous values.
                    if (!Session.isSubscription) {
                        rootView.sectionWhenWhatMakesYouHappyFound.visibility =
                            View.GONE
                        rootView.sectionWhenWhatMakesYouHappyNotFound.visibility =
                            View.VISIBLE
                        return@observe
                    }

                    listOfWhatMakesYouHappy.clear()
                    // Cleared first, so that an empty or missing field leaves no stale selection
                    // to pass to the editor.
                    selectedWhatMakesYouHappy = ""
                    if (!response.Whatmakeyouhappy.isNullOrEmpty()) {
                        selectedWhatMakesYouHappy = response.Whatmakeyouhappy!!
                        // The field is a comma-separated list. Plain ids are matched against the
                        // catalog, and tokens in the form 0(text) become custom items. For
                        // example, "3,7,0(Reading)" gives the catalog items with ids "3" and "7"
                        // in catalog order, followed by a custom item named "Reading".
                        val strArray = selectedWhatMakesYouHappy.split(",")
                        rootView.sectionWhenWhatMakesYouHappyFound.visibility = View.VISIBLE
                        rootView.sectionWhenWhatMakesYouHappyNotFound.visibility =
                            View.GONE
                        // Items are added in Constants.listOfHappiness order, not in the order of
                        // the string. An id that is not in the catalog is dropped.
                        Constants.listOfHappiness.forEach { m ->
                            if (strArray.contains(m.id)) {
                                listOfWhatMakesYouHappy.add(m)
                            }
                        }
                        strArray.forEach { s ->
                            if (s.contains("0(")) {
                                // A custom item gets id "0", the text with "0(" and ")" removed, a
                                // fixed walking icon and a pale background colour.
                                listOfWhatMakesYouHappy.add(
                                    HappinessActivity(
                                        "0",
                                        s.replace("0(", "").replace(")", ""),
                                        R.drawable.ic_walking,
                                        "#FBEECA"
                                    )
                                )
                            }
                        }
                    } else {
                        rootView.sectionWhenWhatMakesYouHappyFound.visibility = View.GONE
                        rootView.sectionWhenWhatMakesYouHappyNotFound.visibility =
                            View.VISIBLE
                    }
                    // Refreshes the adapter after the shared list has been refilled in place.
                    rootView.rvWhatMakesYouHappy.adapter?.notifyDataSetChanged()

                }
                "2" -> {
                    context?.showToast(it.message)
                }

                "0" -> {
                }

                "3" -> destroyLoginSession(true)
            }
        }

        statsViewModel.calenderLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "1" -> {
                    // Groups the month's mood entries by their date string, keeping the order in
                    // which each date first appears. For example, three entries on two distinct
                    // days give two pairs, one of which holds two moods.
                    val response = it.results as CalenderResponse
                    val list = arrayListOf<String>()
                    response.list.forEach { calender ->
                        if (!list.contains(calender.date)) {
                            list.add(calender.date)
                        }
                    }
                    val finalList = arrayListOf<Pair<String, List<MoodCalender>>>()
                    list.forEach { date ->
                        val events = response.list.filter {
                            it.date == date
                        }
                        finalList.add(Pair(date, events))
                    }
                    // Each date string is parsed as yyyy-MM-dd, and all of that day's moods are
                    // passed to markEvents in a single call.
                    finalList.forEach { pair ->
                        calenderView.markEvents(
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.ENGLISH
                            ).parse(pair.first), pair.second
                        )
                    }
                }

                "2" -> {
                    // Only this error branch calls hideProgress. The calendar request shows no
                    // progress dialog in this code.
                    hideProgress()
                    context?.showToast(it.message)
                }

                "0" -> {
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Observes the results of favourite toggles made from either summary card.
        journalViewModel.favLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "1" -> {
                    hideProgress()
                    // A successful toggle refetches stats for the current period, so the favourite
                    // section redraws from the server.
                    fetchStats(currentStats)
                }
                "2" -> {
                    hideProgress()
                    // If the message is null, the observer returns early and no toast is shown.
                    showShortToast(it.message ?: return@observe)
                }

                "0" -> {
                    // Status "0" shows a wait dialog. The other three branches dismiss it.
                    showProgress(getString(R.string.plswait), false)
                }

                "3" -> {
                    hideProgress()
                    destroyLoginSession(true)
                }
            }
        }
    }


    /**
     * Marks the post as a favourite before showing it, so the card's first favourite tap sends "0"
     * and removes it. The callbacks handle open, favourite, edit, share and community share.
     * Delete does nothing.
     */
    private fun setFavouriteEntry(item: PostDetail) {
        item.isFavourite = 1
        rootView.rvFeeds.adapter = FeedSummaryAdapter(
            null,
            arrayListOf(item),
            object : JournalCallbacks {
                override fun openJournal(page: JournalPage?, post: PostDetail) {
                    // Here `this` is the anonymous JournalCallbacks object, so the detail sheet
                    // reports back through these same callbacks.
                    FeedDetailSheet(
                        page,
                        post,
                        post.feed,
                        this
                    ).show(childFragmentManager, "Mind Alcove")
                }

                override fun addFav(page: JournalPage?, post: PostDetail) {
                    // Sends the opposite of the post's current flag. A post with isFavourite 1
                    // sends "0", and any other value sends "1".
                    journalViewModel.addFav(post.id, if (post.isFavourite == 1) "0" else "1")
                }

                override fun onEdit(page: JournalPage?, post: PostDetail) {
                    // Editing is offered only for posts with a non-empty journal_id. The post and
                    // its feed type go to AddJournalActivity in edit mode.
                    if (!post.journal_id.isNullOrEmpty()) {
                        startActivityForResult(
                            Intent(requireContext(), AddJournalActivity::class.java)
                                .putExtra("data", post)
                                .putExtra("EDIT_JOURNAL", true)
                                .putExtra("JournalType", post.feed), post_activity_code
                        )
                    }
                }

                override fun onShare(page: JournalPage?, post: PostDetail) {
                    IntentUtils.shareIntent(requireActivity(), post.post)
                }

                override fun onShareToCommunity(page: JournalPage?, post: PostDetail) {
                    // Community sharing requires a subscription. Subscribers get the selection
                    // sheet with the post text and an empty second argument. That sheet's listener
                    // ends the login session when it reports expiry.
                    if (!Session.isSubscription) {
                        (requireActivity() as BaseActivity<*>).openSubscribeScreen()
                    } else {
                        CommunitySelectionBottomSheet(post.post, "",
                            object : BottomSheetListener {
                                override fun sessionExpire() {
                                    destroyLoginSession(true)
                                }

                                override fun bottomSheetClosed() {

                                }
                            }).show(childFragmentManager, "Mind Alcove")

                    }
                }

                override fun onDelete(page: JournalPage?, post: PostDetail) {

                }


            },
            isFavPage = true
        )
    }

    /**
     * Uses the same callback set as the favourite card but does not change isFavourite. The first
     * favourite tap sends "1" unless the post already arrives flagged.
     */
    private fun setDownTheMemoryLaneEntry(item: PostDetail) {
        rootView.rvDownTheMemoryLane.adapter = FeedSummaryAdapter(
            null, arrayListOf(item), object : JournalCallbacks {
                override fun openJournal(page: JournalPage?, post: PostDetail) {
                    // Named arguments are used here. The trailing `this` again passes this
                    // callbacks object to the sheet.
                    FeedDetailSheet(
                        page = page,
                        postDetails = post,
                        journalType = post.feed,
                        this
                    ).show(childFragmentManager, "Mind Alcove")
                }

                override fun addFav(page: JournalPage?, post: PostDetail) {
                    // Toggles the flag the same way as the favourite card. Success triggers a
                    // stats refetch through favLiveData.
                    journalViewModel.addFav(post.id, if (post.isFavourite == 1) "0" else "1")
                }

                override fun onEdit(page: JournalPage?, post: PostDetail) {
                    // Edit opens only for posts that belong to a journal, using the same request
                    // code as the favourite card.
                    if (!post.journal_id.isNullOrEmpty()) {
                        startActivityForResult(
                            Intent(requireContext(), AddJournalActivity::class.java)
                                .putExtra("data", post)
                                .putExtra("JournalType", post.feed)
                                .putExtra("EDIT_JOURNAL", true),
                            post_activity_code
                        )
                    }
                }

                override fun onShare(page: JournalPage?, post: PostDetail) {
                    IntentUtils.shareIntent(requireActivity(), post.post)
                }

                // Uses the same subscription gate and community sheet as the favourite card.
                override fun onShareToCommunity(page: JournalPage?, post: PostDetail) {
                    if (!Session.isSubscription) {
                        (requireActivity() as BaseActivity<*>).openSubscribeScreen()
                    } else {
                        CommunitySelectionBottomSheet(post.post, "",
                            object : BottomSheetListener {
                                override fun sessionExpire() {
                                    destroyLoginSession(true)
                                }

                                override fun bottomSheetClosed() {

                                }
                            }).show(childFragmentManager, "Mind Alcove")

                    }
                }

                override fun onDelete(page: JournalPage?, post: PostDetail) {

                }


            },
            isFavPage = true
        )
    }


    /**
     * Shows the totals as "0" until the first stats response arrives, then routes every listed
     * control to onClick.
     */
    private fun registerClickEvents() {
        rootView.txtTotalEntries.text = String.format(
            getString(R.string.you_have_written_45_journal_entries_so_far),
            "0"
        )
        rootView.txtTotalMediaEntries.text = String.format(
            getString(R.string.you_have_5_media_entries_so_far),
            "0"
        )
        rootView.btnMonth.setOnClickListener(this)
        rootView.btnWeek.setOnClickListener(this)
        rootView.btnSxMonth.setOnClickListener(this)
        rootView.btnEntireJourney.setOnClickListener(this)
        rootView.btnDailyCheckInFavoriteEntry.setOnClickListener(this)
        // checkSubscription later replaces this listener for non-subscribers.
        rootView.sectionWhenWhatMakesYouHappyNotFound.setOnClickListener(this)
        rootView.rlEditWhatMakesYouHappy.setOnClickListener(this)
        rootView.rlSeeAllFavouriteEntries.setOnClickListener(this)
        rootView.btnDailyCheckIn.setOnClickListener(this)
        rootView.btnAllEntries.setOnClickListener(this)
        rootView.btnAllMedia.setOnClickListener(this)
    }

    /**
     * Dispatches on view identity. The happiness edit row and its empty placeholder both open the
     * selection screen. The two "entries" buttons both switch the host's bottom menu to the
     * entries tab.
     */
    override fun onClick(v: View) {
        if (v == rootView.rlEditWhatMakesYouHappy || v == rootView.sectionWhenWhatMakesYouHappyNotFound) {
            tracker.logEvent(AnalyticTrackers.EventName.Happiness_view, Session.user)
            // Request code 987 must match the check in onActivityResult. The current
            // comma-separated selection is passed so the editor can pre-select it. It is "" before
            // the first subscribed stats response.
            startActivityForResult(
                Intent(
                    requireContext(),
                    WhatMakesYouFeelHappySelectionActivity::class.java
                ).putExtra("selectedItems", selectedWhatMakesYouHappy),
                987
            )

        } else if (v == rootView.rlSeeAllFavouriteEntries) {
            startActivity(Intent(requireContext(), FeedFavActivity::class.java))
        } else if (v == rootView.btnDailyCheckInFavoriteEntry) {
            (activity as MainActivity).rootView.menuEntry.performClick()
        } else if (v == rootView.btnDailyCheckIn) {
            startActivity(Intent(requireContext(), MoodActivity::class.java))
        } else if (v == rootView.btnAllEntries) {
            (activity as MainActivity).rootView.menuEntry.performClick()
        } else if (v == rootView.btnAllMedia) {
            // Passes this fragment as the listener, so a session expiry in the media sheet ends
            // the login session.
            MediaBottomSheet(this@MenuStatsFragment).show(childFragmentManager, "Mind Alcove")
        } else if (v == rootView.btnWeek) {
            // Only the week button logs no analytics event. It is also clicked on every resume.
            changeStatsView(rootView.btnWeek)
        } else if (v == rootView.btnMonth) {
            tracker.logEvent(AnalyticTrackers.EventName.Stats_month_view, Session.user)
            changeStatsView(rootView.btnMonth)
        } else if (v == rootView.btnSxMonth) {
            tracker.logEvent(AnalyticTrackers.EventName.Stats_6month_view, Session.user)
            changeStatsView(rootView.btnSxMonth)
        } else if (v == rootView.btnEntireJourney) {
            tracker.logEvent(AnalyticTrackers.EventName.Stats_Journey_view, Session.user)
            changeStatsView(rootView.btnEntireJourney)
        }
    }

    /**
     * Non-subscribers always get the locked view and a fetch for the unchanged period, and the
     * highlighted button does not move. Subscribers get the empty-state texts ahead of time, and
     * the stats observer then decides which section is visible.
     */
    private fun changeStatsView(v: View) {
        if (!Session.isSubscription) {
            rootView.sectionWhenStatNotAvailable.visibility = View.VISIBLE
            rootView.sectionWhenStatAvailable.visibility = View.GONE
            rootView.txtGoPremiumParagraph.text = getString(R.string.subscribe_to_unlock)
            rootView.btnStartJournal.text = getString(R.string.goPremium)
            rootView.btnStartJournal.setOnClickListener {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }
            fetchStats(currentStats)
            return
        }

        rootView.txtGoPremiumParagraph.text =
            getString(R.string.oops_you_have_no_mood_nentries_yet_get_started_below)
        rootView.btnStartJournal.text = getString(R.string.start_journal)
        rootView.btnStartJournal.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MoodActivity::class.java
                )
            )
        }
        rootView.txtMoodStat.text = getString(R.string.view_your_mood_journey_below)
        // All four period buttons are cleared before the tapped one is set, so at most one shows
        // as selected.
        rootView.btnMonth.isSelected = false
        rootView.btnWeek.isSelected = false
        rootView.btnSxMonth.isSelected = false
        rootView.btnEntireJourney.isSelected = false
        v.isSelected = true

        // Only these four buttons change the label and the period. Any other view would keep the
        // old period, which is then fetched.
        when (v) {
            rootView.btnMonth -> {
                rootView.txtMoodEntryDuration.text = "mood entries\nthis month"
                currentStats = PERIOD.MONTH
            }
            rootView.btnWeek -> {
                rootView.txtMoodEntryDuration.text = "mood entries\nthis week"
                currentStats = PERIOD.WEEK
            }
            rootView.btnSxMonth -> {
                rootView.txtMoodEntryDuration.text = "mood entries\nin 6 months"
                currentStats = PERIOD.SIX_MONTH
            }
            rootView.btnEntireJourney -> {
                rootView.txtMoodEntryDuration.text = "mood entries\nthis year"
                currentStats = PERIOD.ALL_TIME
            }
        }
        fetchStats(currentStats)
    }

    /**
     * The three values are shown as given, as text with a percent sign and as progress on the
     * bars, in the order awesome, meh, not great.
     */
    private fun setStatProgress(progress1: Int, progress2: Int, progress3: Int) {
        rootView.txtProgress1.text = "$progress1%"
        rootView.circularProgressbar1.progress = progress1
        rootView.txtProgress2.text = "$progress2%"
        rootView.circularProgressbar2.progress = progress2
        rootView.txtProgress3.text = "$progress3%"
        rootView.circularProgressbar3.progress = progress3
    }

    /**
     * Holds the last comma-separated happiness string from a subscribed stats response. It is sent
     * to the selection screen.
     */
    private var selectedWhatMakesYouHappy = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful return from the happiness selection screen. The choices are
        // rebuilt from Session.user's stored string, not from the result intent. The `!!` throws
        // if there is no user.
        if (requestCode == 987 && resultCode == Activity.RESULT_OK) {
            // The found section is shown even if the rebuilt list turns out to be empty.
            rootView.sectionWhenWhatMakesYouHappyNotFound.visibility = View.GONE
            rootView.sectionWhenWhatMakesYouHappyFound.visibility = View.VISIBLE
            listOfWhatMakesYouHappy.clear()
            val strArray = Session.user!!.vMakeyouhappy.split(",")
            // Uses the same parsing as the stats observer, except that custom items get a white
            // background here.
            Constants.listOfHappiness.forEach { m ->
                if (strArray.contains(m.id)) {
                    listOfWhatMakesYouHappy.add(m)
                }
            }
            strArray.forEach { s ->
                if (s.contains("0(")) {
                    listOfWhatMakesYouHappy.add(
                        HappinessActivity(
                            "0",
                            s.replace("0(", "").replace(")", ""),
                            R.drawable.ic_walking,
                            "#ffffff"
                        )
                    )
                }
            }
            rootView.rvWhatMakesYouHappy.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The media sheet closing requires no action here.
     */
    override fun bottomSheetClosed() {

    }

    override fun sessionExpire() {
        destroyLoginSession(true)
    }

    /**
     * An inner class, so it can reach the fragment's resources. It reads the list passed in at
     * construction, which is the shared listOfWhatMakesYouHappy.
     */
    inner class WhatMakesYouHappyAdapter(private var list: ArrayList<HappinessActivity>) :
        RecyclerView.Adapter<WhatMakesYouHappyAdapter.MyViewHolder>() {
        inner class MyViewHolder(val binding: RawMoodWordBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                RawMoodWordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Glide loads the item's image and falls back to the placeholder on error.
         * Color.parseColor throws IllegalArgumentException if bgColor is not a valid colour
         * string.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            Glide.with(holder.itemView.context)
                .load(list[position].image)
                .error(R.drawable.image_placeholder)
                .into(holder.binding.imgMoodWord)
            holder.binding.txtMoodWord.text = list[position].name
            holder.binding.imgMoodWord.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(list[position].bgColor))
        }
    }

    /**
     * Undoes the title set in onViewCreated. The cast again requires a MainActivity host.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).rootView.txtTitle.text = getString(R.string.app_name)
    }
}
