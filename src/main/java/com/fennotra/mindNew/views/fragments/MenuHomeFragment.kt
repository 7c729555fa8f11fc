/*
 * Drives the home tab: it shows the greeting, the people count, the prompt, three daily-quote
 * cards (inspiration, affirmation, golden nuggets) and the most-used journal badges from
 * HomeViewModel data, and routes the buttons to journal, mood, subscription or profile screens.
 * onViewCreated sends the clicks to onClick, selects the inspiration card, then observes
 * homeLiveData and requests the home data. When the data arrives, the quote texts are cached in
 * fields and the inspiration card is selected again so its text shows. Session subscription state
 * decides which journals show locks and whether the quote card's icons open the sharing screen or
 * the subscribe screen. Invite-friend renders a view to a PNG in public Pictures, has the media
 * scanner index it and shares the resulting URI.
 */
package com.fennotra.mindNew.views.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fennotra.mind.R
import com.fennotra.mind.databinding.DialogCheckAppFeatureBinding
import com.fennotra.mind.databinding.DialogGuidedJournalAddedBinding
import com.fennotra.mind.databinding.FragmentMenuHomeBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.OnEditProfileCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.HomeResponse
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.DisplayUtils
import com.fennotra.mindNew.utils.FragmentUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.utils.animations.Animations
import com.fennotra.mindNew.viewmodels.HomeViewModel
import com.fennotra.mindNew.views.activities.AddGuidedJournalActivity
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.activities.DailyQuoteUpdateActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.MoodActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements OnEditProfileCallback so it can be handed to ProfileFragment as its constructor
 * argument. Every callback override runs setTime again, which redraws the greeting and avatar.
 */
class MenuHomeFragment :
    BaseFragment<FragmentMenuHomeBinding>(FragmentMenuHomeBinding::inflate),
    View.OnClickListener, OnEditProfileCallback {

    /**
     * Which quote card is selected: 0 is inspiration, 1 is affirmation and 2 is golden nuggets.
     * onClick sets it, and the share and help handlers read it to pick the analytics event and
     * send it as the "index" extra.
     */
    private var currentDailyQuoteIndex = 0
    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Quote texts cached from the last successful home response. They stay empty until that
     * response arrives, and all three are sent to DailyQuoteUpdateActivity together, whichever
     * card is open.
     */
    private var inspirationText = ""
    private var affirmationText = ""
    private var goldenNuggetsText = ""

    /**
     * Applies the lock and premium-button state again after a subscription change, which is the
     * same work onResume does.
     */
    override fun subscriptionUpdated() {
        Log.d("MenuHomeFragment", "subscriptionUpdated: ")
        checkSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so the count area stays blank until the home response supplies the number.
        rootView.txtPeopleCount.text = ""
        rootView.btnAffirmation.setOnClickListener(this)
        rootView.btnGoldenNuggets.setOnClickListener(this)
        rootView.btnInspiration.setOnClickListener(this)
        setTime()
        // The listener is registered above this line, so this click reaches onClick and selects
        // the inspiration card with the cached text, which is empty on first load.
        rootView.btnInspiration.performClick()
        rootView.btnAddJournal.setOnClickListener(this)
        rootView.btnDream.setOnClickListener(this)
        rootView.btnGratitude.setOnClickListener(this)
        rootView.btnOneLineADay.setOnClickListener(this)
        rootView.btnPromptOfTheDay.setOnClickListener(this)
        rootView.btnGuidedJournal.setOnClickListener(this)
        rootView.btnLearning.setOnClickListener(this)
        rootView.btnDailyCheckIn.setOnClickListener(this)
        rootView.profileSection.setOnClickListener(this)
        rootView.btnGoPremium.setOnClickListener(this)
        rootView.tvInviteFriend.setOnClickListener(this)
        setObserver()
        // Every creation of the view requests fresh home data, and the result comes back through
        // the observer registered just above.
        homeViewModel.getHome()
        // Starts the animations on the share badge and the premium button; selecting a quote card
        // restarts the badge animation.
        Animations.getAnimateExpandCollapse(rootView.txtShareToInspire)
        Animations.getAnimateExpandCollapse1(rootView.btnGoPremium)
    }

    /**
     * Observes with viewLifecycleOwner, so the observer is removed when the view is destroyed and
     * does not touch a stale binding.
     */
    private fun setObserver() {
        homeViewModel.homeLiveData.observe(viewLifecycleOwner) {
            // Status strings: "1" fills the screen from results, "2" shows the message as a toast,
            // "0" does nothing and "3" calls destroyLoginSession(true).
            when (it.status) {
                "1" -> {
                    // Unchecked cast: a "1" status must carry a HomeResponse in results, otherwise
                    // a ClassCastException is thrown.
                    val homeResponse = it.results as HomeResponse

                    // The string resource is a format pattern. The total user count is converted
                    // to text and substituted, so a count of 354 fills the placeholder with "354".
                    rootView.txtPeopleCount.text =
                        getString(R.string._354_people_are_currently_expressing).format(homeResponse.total_User.toString())

                    // With no prompt, the question is set to a single space so text from an
                    // earlier response does not remain.
                    if (homeResponse.prompts != null) {
                        rootView.txtPromptQuestion.text =
                            homeResponse.prompts.prompt + " ➡"
                    } else {
                        rootView.txtPromptQuestion.text = " "
                    }

                    // orEmpty turns a missing value into an empty string, so these fields are
                    // never null; ifEmpty with "" leaves the result unchanged.
                    affirmationText =
                        homeResponse.Other.Affirmation.orEmpty().ifEmpty { "" }

                    goldenNuggetsText =
                        homeResponse.Other.GoldenNuggets.orEmpty().ifEmpty { "" }

                    inspirationText =
                        homeResponse.Other.Inspiration.orEmpty().ifEmpty { "" }

                    // Selects the inspiration card again so the newly loaded text shows. If
                    // another card was open when the response arrived, the selection also moves
                    // back to inspiration.
                    rootView.btnInspiration.performClick()

                    // Replaces the listener set in onViewCreated with a lambda that starts the
                    // same prompt-of-the-day journal as the onClick branch.
                    rootView.btnPromptOfTheDay.setOnClickListener {
                        startActivity(
                            Intent(
                                requireContext(),
                                AddJournalActivity::class.java
                            ).putExtra(
                                "JournalType",
                                AddJournalActivity.JournalType.PROMPT_OF_THE_DAY
                            )
                        )
                    }

                    // Collects the ids of journals whose MostUsed equals 1. The ids are compared
                    // as strings.
                    val mostUsedJournalIds = homeResponse.journals.filter { journal ->
                        journal.MostUsed == 1
                    }.map { journal ->
                        journal.id
                    }

                    // Each badge maps to a fixed id: "2" is learning, "3" is one line a day, "4"
                    // is gratitude and "5" is dream. For example, most-used ids ["3","5"] show the
                    // one-line and dream badges and hide the other two; other ids show no badge.
                    rootView.viewMostUsedLearning.visibility =
                        if (mostUsedJournalIds.contains("2")) View.VISIBLE else View.GONE
                    rootView.viewMostUsedOneLineADay.visibility =
                        if (mostUsedJournalIds.contains("3")) View.VISIBLE else View.GONE
                    rootView.viewMostUsedGratitude.visibility =
                        if (mostUsedJournalIds.contains("4")) View.VISIBLE else View.GONE
                    rootView.viewMostUsedDream.visibility =
                        if (mostUsedJournalIds.contains("5")) View.VISIBLE else View.GONE

                    // The entry count is stored in Session before the popup check.
                    Session.total_entries_so_far = homeResponse.total_entries_so_far
                    // The feature popup needs zero entries, the Session switch that enables it,
                    // and the seen flag still false. The flag is set before the dialog is shown,
                    // so a later response in the same session does not open it again.
                    if (homeResponse.total_entries_so_far == 0 && Session.showCheckOutFeaturePopUpIsEntriesZero && !Session.isCheckAppFeaturePopupSeen) {
                        Session.isCheckAppFeaturePopupSeen = true
                        showCheckAppFeatureDialog(requireContext())
                    }
                }

                "2" -> {
                    // context?.let skips the toast if the fragment has no context.
                    context?.let { context -> context.showToast(it.message) }
                }

                "0" -> {
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the subscribe screen refreshes the locks and the
        // premium button.
        checkSubscription()
    }


    /**
     * Refreshes only the journal locks and the premium button. The quote card's share and help
     * icons keep the state set when a card was last selected.
     */
    private fun checkSubscription() {
        showLocksOnJournalSelection(Session.isSubscription)
        if (!Session.isSubscription) {
            rootView.btnGoPremium.visibility = View.VISIBLE
        } else {
            rootView.btnGoPremium.visibility = View.GONE
        }
    }


    /**
     * Sets up the quote card's share and help icons. If the card needs a subscription and Session
     * has none, the share icon shows a lock, both icons open the subscribe screen, and the quote
     * text is hidden with INVISIBLE, which keeps its space in the layout. Otherwise both icons log
     * the view event for the current card and open DailyQuoteUpdateActivity.
     */
    private fun switchClickEvents(isSubscriptionRequired: Boolean = true) {
        if (isSubscriptionRequired && !Session.isSubscription) {
            rootView.btnShare.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_lock_withbg
                )
            )

            rootView.btnShare.setOnClickListener {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }

            rootView.imgHelp.setOnClickListener {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }
            rootView.txtBottom.visibility = View.INVISIBLE
        } else {
            rootView.btnShare.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_share
                )
            )

            // The handler reads currentDailyQuoteIndex at tap time, so it logs the event for
            // whichever card is selected then.
            rootView.btnShare.setOnClickListener {

                // An index outside 0..2 logs no event but still opens the screen.
                when (currentDailyQuoteIndex) {
                    0 -> {
                        getTracker().logEvent(
                            AnalyticTrackers.EventName.Inspiration_view,
                            Session.user
                        )
                    }

                    1 -> {
                        getTracker().logEvent(
                            AnalyticTrackers.EventName.Affirmation_view,
                            Session.user
                        )
                    }

                    2 -> {
                        getTracker().logEvent(
                            AnalyticTrackers.EventName.Golden_view,
                            Session.user
                        )
                    }
                }
                // The index and all three texts are sent, so the opened screen receives every
                // card's text, not only the selected one.
                startActivity(
                    Intent(
                        requireContext(),
                        DailyQuoteUpdateActivity::class.java
                    ).putExtra("index", currentDailyQuoteIndex)
                        .putExtra("inspirationText", inspirationText)
                        .putExtra("affirmationText", affirmationText)
                        .putExtra("goldenNuggetsText", goldenNuggetsText)
                )
            }

            // Uses the same analytics and navigation as the share icon.
            rootView.imgHelp.setOnClickListener {
                when (currentDailyQuoteIndex) {
                    0 -> {
                        getTracker().logEvent(
                            AnalyticTrackers.EventName.Inspiration_view,
                            Session.user
                        )
                    }

                    1 -> {
                        getTracker().logEvent(
                            AnalyticTrackers.EventName.Affirmation_view,
                            Session.user
                        )
                    }

                    2 -> {
                        getTracker().logEvent(
                            AnalyticTrackers.EventName.Golden_view,
                            Session.user
                        )
                    }
                }
                startActivity(
                    Intent(
                        requireContext(),
                        DailyQuoteUpdateActivity::class.java
                    ).putExtra("index", currentDailyQuoteIndex)
                        .putExtra("inspirationText", inspirationText)
                        .putExtra("affirmationText", affirmationText)
                        .putExtra("goldenNuggetsText", goldenNuggetsText)
                )
            }
            rootView.txtBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Places the quote box in the center with topIcon visible, or at the bottom with topIcon
     * hidden. New LayoutParams are built so the rule from the previous call does not stay next to
     * the new one. Only width and height are copied, so other rules or margins on the box are
     * dropped. The cast requires the box's parent to be a RelativeLayout.
     */
    private fun updateGravity(inCenter: Boolean) {
        val layoutParams = rootView.descriptionBoxView.layoutParams as RelativeLayout.LayoutParams
        val newLayoutParams = RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height)
        if (inCenter) {
            newLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            rootView.topIcon.visibility = View.VISIBLE
        } else {
            rootView.topIcon.visibility = View.GONE
            newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        rootView.descriptionBoxView.layoutParams = newLayoutParams
    }

    /**
     * Compares the clicked view with each binding view in order; the first match runs, and an
     * unlisted view does nothing. Dream, gratitude, one-line and learning check
     * Session.isSubscription at click time and open the subscribe screen without it. Daily
     * check-in, prompt of the day, guided journal and add journal are open to everyone.
     */
    override fun onClick(v: View) {
        if (v == rootView.btnGoPremium) {
            (requireActivity() as BaseActivity<*>).openSubscribeScreen()
        } else if (v == rootView.tvInviteFriend) {
            // llShare is the view rendered into the shared image.
            generateImage(rootView.llShare)
        } else if (v == rootView.btnDailyCheckIn) {
            startActivity(Intent(requireContext(), MoodActivity::class.java))
        } else if (v == rootView.btnDream) {
            if (Session.isSubscription) {
                startActivity(
                    Intent(
                        requireContext(),
                        AddJournalActivity::class.java
                    ).putExtra(
                        "JournalType",
                        AddJournalActivity.JournalType.DREAM
                    )
                )
            } else {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }
        } else if (v == rootView.btnGratitude) {
            if (Session.isSubscription) {
                startActivity(
                    Intent(
                        requireContext(),
                        AddJournalActivity::class.java
                    ).putExtra(
                        "JournalType",
                        AddJournalActivity.JournalType.GRATITUDE
                    )
                )
            } else {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }
        } else if (v == rootView.btnOneLineADay) {
            if (Session.isSubscription) {
                startActivity(
                    Intent(
                        requireContext(),
                        AddJournalActivity::class.java
                    ).putExtra(
                        "JournalType",
                        AddJournalActivity.JournalType.ONE_LINE
                    )
                )
            } else {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }
        } else if (v == rootView.btnPromptOfTheDay) {
            startActivity(
                Intent(
                    requireContext(),
                    AddJournalActivity::class.java
                ).putExtra(
                    "JournalType",
                    AddJournalActivity.JournalType.PROMPT_OF_THE_DAY
                )
            )
        } else if (v == rootView.btnGuidedJournal) {
            // onActivityResult matches request code 530 to show the guided-journal-added dialog.
            startActivityForResult(
                Intent(
                    requireContext(),
                    AddGuidedJournalActivity::class.java
                ), 530
            )
        } else if (v == rootView.btnLearning) {
            if (Session.isSubscription) {
                startActivity(
                    Intent(
                        requireContext(),
                        AddJournalActivity::class.java
                    ).putExtra(
                        "JournalType",
                        AddJournalActivity.JournalType.LEARNING
                    )
                )
            } else {
                (activity as BaseActivity<*>).openSubscribeScreen()
            }

        } else if (v == rootView.btnInspiration) {
            // The three card branches follow one pattern. Each sets the index, resizes and
            // relabels the share badge (128, 136 or 164 dp wide), restarts its animation, sets the
            // icons' lock state through switchClickEvents, and positions the box. It then sets the
            // label, text, colors and illustration, and marks its button as selected.
            currentDailyQuoteIndex = 0
            val layoutParams = rootView.txtShareToInspire.layoutParams
            layoutParams.width =
                DisplayUtils.convertDpToPixel(128, requireContext())
            rootView.txtShareToInspire.layoutParams = layoutParams
            rootView.txtShareToInspire.text = "Share to inspire!"
            rootView.txtShareToInspire.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            rootView.txtShareToInspire.visibility = View.VISIBLE
            Animations.getAnimateExpandCollapse(rootView.txtShareToInspire)
            // Inspiration passes false, so it is never locked.
            switchClickEvents(false)
            // Bottom-aligned, which also hides topIcon.
            updateGravity(false)
            rootView.txtBottom.text = inspirationText
            rootView.txtLabel.text = getString(R.string.inspiration)
            rootView.txtLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            rootView.txtBottom.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            rootView.imgHelp.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_rearranging_card
                )
            )
            rootView.topIcon.visibility = View.GONE
            changeSelectionForThreeButtons(rootView.btnInspiration)
        } else if (v == rootView.btnAffirmation) {
            currentDailyQuoteIndex = 1
            val layoutParams = rootView.txtShareToInspire.layoutParams
            layoutParams.width =
                DisplayUtils.convertDpToPixel(136, requireContext())
            rootView.txtShareToInspire.layoutParams = layoutParams
            rootView.txtShareToInspire.text = "Share affirmation"
            rootView.txtShareToInspire.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_light
                    )
                )
            rootView.txtShareToInspire.visibility = View.VISIBLE
            Animations.getAnimateExpandCollapse(rootView.txtShareToInspire)
            // Affirmations are locked when there is no subscription.
            switchClickEvents(true)
            updateGravity(true)
            rootView.txtLabel.text = getString(R.string.affirmations)
            rootView.txtBottom.text = affirmationText
            rootView.txtLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color
                )
            )
            rootView.txtBottom.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color
                )
            )
            rootView.imgHelp.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.illustration_affirmation
                )
            )
            rootView.topIcon.visibility = View.VISIBLE
            rootView.topIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_affirmations
                )
            )
            changeSelectionForThreeButtons(rootView.btnAffirmation)
        } else if (v == rootView.btnGoldenNuggets) {
            currentDailyQuoteIndex = 2
            val layoutParams = rootView.txtShareToInspire.layoutParams
            layoutParams.width =
                DisplayUtils.convertDpToPixel(164, requireContext())
            rootView.txtShareToInspire.layoutParams = layoutParams
            rootView.txtShareToInspire.text = "Share a golden nugget"
            rootView.txtShareToInspire.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            rootView.txtShareToInspire.visibility = View.VISIBLE
            Animations.getAnimateExpandCollapse(rootView.txtShareToInspire)
            // Golden nuggets are also locked when there is no subscription, and the box is
            // centered with its own top icon.
            switchClickEvents(true)
            updateGravity(true)
            rootView.txtLabel.text = getString(R.string.golden_nuggets)
            rootView.txtBottom.text = goldenNuggetsText
            rootView.txtLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            rootView.txtBottom.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            rootView.imgHelp.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.illustration_golden_nuggets
                )
            )
            rootView.topIcon.visibility = View.VISIBLE
            rootView.topIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_golden_nugget
                )
            )
            changeSelectionForThreeButtons(rootView.btnGoldenNuggets)
        } else if (v == rootView.btnAddJournal) {
            // Logs the open event before the journal screen starts.
            getTracker().logEvent(AnalyticTrackers.EventName.Daily_Journal_open, Session.user)

            startActivity(
                Intent(
                    requireContext(),
                    AddJournalActivity::class.java
                ).putExtra(
                    "JournalType",
                    AddJournalActivity.JournalType.COMMON
                )
            )


        } else if (v == rootView.profileSection) {
            // Adds ProfileFragment into MainActivity's container, so the host must be a
            // MainActivity for the cast to work. This fragment is passed in as the edit-profile
            // callback.
            FragmentUtils.addFragment(
                requireActivity() as AppCompatActivity,
                ProfileFragment(this),
                (requireActivity() as MainActivity).rootView.homeFragmentContainer.id
            )
        }
    }

    /**
     * Keeps exactly one of the three card buttons selected, which drives their selected-state
     * look.
     */
    private fun changeSelectionForThreeButtons(view: LinearLayout) {
        rootView.btnInspiration.isSelected = false
        rootView.btnAffirmation.isSelected = false
        rootView.btnGoldenNuggets.isSelected = false
        view.isSelected = true
    }

    /**
     * Builds the greeting from the current hour and the user's name, then loads the avatar. The
     * hour is formatted with HH (00 to 23) and parsed: 14:30 gives 14, which falls in 12..15 and
     * yields "Good Afternoon", while 16 and later give "Good Evening". When Session.user is null
     * it returns early and leaves the old greeting and image.
     */
    private fun setTime() {
        val newSimpleDate = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        val newSimpleTime = SimpleDateFormat("HH", Locale.ENGLISH)
        val calender = Calendar.getInstance()
        val currentDate = Date()
        calender.time = currentDate
        calender.add(Calendar.MONTH, -1)
        val oldDate = calender.time
        newSimpleDate.format(oldDate)

        val instantTime = newSimpleTime.format(currentDate)
        val instantTimeINT = Integer.parseInt(instantTime)

        val greeting = when (instantTimeINT) {
            in 0..11 -> "Good Morning"
            in 12..15 -> "Good Afternoon"
            in 16..24 -> "Good Evening"
            else -> {
                "Good Morning"
            }
        }

        val userDetails = Session.user

        if (userDetails == null) {
            return
        }
        val userName = userDetails.name

        // Capitalizes only the first character, so "sam" becomes "Sam", shown on a second line
        // after the greeting. A null name clears the text.
        if (userName != null) {
            rootView.txtUserGreeting.text =
                greeting + ",\n" + userName.take(1)
                    .uppercase(Locale.getDefault()) + userName.drop(1)
        } else {
            rootView.txtUserGreeting.text = ""
        }

        // Glide ties the request to this fragment's lifecycle, crops the image to a circle and
        // shows the placeholder while it loads.
        Glide.with(this).load(userDetails.user_image).apply(
            RequestOptions().transform(CircleCrop()).placeholder(R.drawable.placeholder)
        ).into(rootView.imgUser)
    }

    /**
     * All three profile callbacks ignore their argument and redraw from Session, so Session must
     * already hold the updated user.
     */
    override fun editProfile(loginResponse: LoginResponse?) {
        setTime()
    }

    override fun onChangeUsePhoto(isUsePhoto: Boolean) {
        setTime()
    }

    override fun editName(name: String) {
        setTime()
    }

    /**
     * Shows locks on the four subscription-only journals when there is no subscription. The
     * guided-journal lock is hidden in both branches, which matches onClick opening the guided
     * journal without a check.
     */
    private fun showLocksOnJournalSelection(subscription: Boolean) {
        if (subscription) {
            rootView.btnLockLearning.visibility = View.GONE
            rootView.btnLockOneLineADay.visibility = View.GONE
            rootView.btnLockGratitude.visibility = View.GONE
            rootView.btnLockDream.visibility = View.GONE
            rootView.btnLockGuidedJournal.visibility = View.GONE
        } else {
            rootView.btnLockLearning.visibility = View.VISIBLE
            rootView.btnLockOneLineADay.visibility = View.VISIBLE
            rootView.btnLockGratitude.visibility = View.VISIBLE
            rootView.btnLockDream.visibility = View.VISIBLE
            rootView.btnLockGuidedJournal.visibility = View.GONE
        }
    }

    /**
     * Shows the dialog only for the guided-journal request with RESULT_OK; a cancel or any other
     * request code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 530 && resultCode == Activity.RESULT_OK) {
            guidedJournalAddedDialog(requireContext())
        }
    }

    /**
     * Non-cancelable with a transparent window background, so only its button, which dismisses it,
     * closes it.
     */
    private fun guidedJournalAddedDialog(context: Context) {
        val guidedJournalAddedDialog =
            Dialog(context, R.style.DialogTheme)
        val binding =
            DialogGuidedJournalAddedBinding.inflate(
                LayoutInflater.from(context), null, false
            )
        guidedJournalAddedDialog.setContentView(binding.root)
        guidedJournalAddedDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnReadyToWriteMore.setOnClickListener { guidedJournalAddedDialog.dismiss() }
        guidedJournalAddedDialog.setCancelable(false)
        guidedJournalAddedDialog.show()
    }

    /**
     * Runs inside MainActivity's permission check, so the host must be a MainActivity. The view is
     * captured to a bitmap and saved as a quality-100 PNG under Pictures/MindAlcove, named with
     * the current time in milliseconds. The media scanner then indexes it, and its callback logs
     * the referral event and starts an ACTION_SEND with the image URI and promo text. Nothing
     * happens if external storage is not mounted.
     */
    fun generateImage(root: View) {
        (activity as MainActivity).checkAndAskStoragePermission { isGranted ->
            val bmp = getBitmapFromView(root)
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val pictures =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!pictures.exists()) {
                    pictures.mkdirs()
                }
                // mkdirs also creates any missing parent directories.
                val path = File(pictures.absolutePath, "MindAlcove/")
                if (!path.exists()) {
                    path.mkdirs()
                }
                val file =
                    File(path, "mindalcove_" + System.currentTimeMillis() + ".png")
                // A write failure is logged and ends the callback, so no scan or share follows.
                try {
                    val stream = FileOutputStream(file)
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                } catch (e: IOException) {
                    Log.e("ExternalStorage", "Could not save image", e)
                    return@checkAndAskStoragePermission
                }
                // Sharing waits for the scan callback, which supplies the URI put into the intent.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.toString()),
                    arrayOf("image/png")
                ) { s: String?, uri: Uri? ->
                    Log.i("ExternalStorage", "Scanned $s:")
                    Log.i("ExternalStorage", "-> uri=$uri")
                    getTracker().logEvent(
                        AnalyticTrackers.EventName.Refer_a_friend,
                        Session.user
                    )
                    // The image goes in EXTRA_STREAM with read permission granted to the receiving
                    // app, and the message goes in EXTRA_TEXT.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "I have been using Mind Alcove to express my thoughts & emotions freely. Try it to take care of your Mental Wellbeing in an easy way. Download at https://www.sharedapp.example/app-details"
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setType("image/png")
                    // The scan completes asynchronously and the fragment may be gone by then;
                    // isAdded skips the share in that case.
                    if (isAdded) activity?.startActivity(intent)
                }
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so the view must already be
     * laid out; createBitmap throws on a zero width or height. White is painted first when the
     * view has no background, so transparent areas do not stay transparent in the PNG.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Feature popup offering a mood check-in shortcut and an app tour. The greeting requires
     * Session.user and its name to be non-null, otherwise the !! operators throw.
     */
    private fun showCheckAppFeatureDialog(context: Context) {
        val customDialogBinding = DialogCheckAppFeatureBinding.inflate(LayoutInflater.from(context))
        // AlertDialogUtil builds the dialog around the inflated layout, and it is made
        // non-cancelable, so only the close button or the app tour dismisses it.
        val customDialog = AlertDialogUtil.createCustomAlertDialog(context, customDialogBinding.root)
        customDialog.setCancelable(false)
        customDialog.show()
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        with(customDialogBinding) {
            // Capitalizes the first letter with the English locale, while the home greeting uses
            // the default locale.
            txt1.text = getString(R.string.hello_1_s_ncheck_out_our_app_features).format(
                Session.user!!.name!!.take(1)
                    .uppercase(Locale.ENGLISH) + Session.user!!.name!!.drop(1)
            )
            btnClosePopup.setOnClickListener {
                customDialog.dismiss()
            }

            // Opens the mood screen with checkInYourMood set to true and leaves the popup open
            // behind it.
            tvMoodCheckIn.setOnClickListener {
                startActivity(
                    Intent(context, MoodActivity::class.java).putExtra(
                        "checkInYourMood",
                        true
                    )
                )
            }
            tvAppTour.setOnClickListener {
                customDialog.dismiss()
                // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
                // destroyed during the 200 ms wait. After the wait, showPopup receives this
                // fragment and index 0.
                lifecycleScope.launch {
                    // closing with a bit of delay
                    delay(200)
                    (requireActivity() as MainActivity).showPopup(this@MenuHomeFragment, 0);
                }
            }
        }
        customDialog.show()
    }
}
