/*
 * Shows the second onboarding question as a list of period options loaded through
 * QuestionViewModel, lets the user pick one, and passes the choice onward. onCreate reads the
 * companion ids and organisation flag from the incoming bundle. It builds the adapter before
 * subscribing to the view model, so the lateinit adapter exists when results arrive, and it hides
 * the Next button until onSelect finds a selected item. Tapping Next logs an analytics event
 * chosen by the selected id, then starts IntroductionStep3 with the earlier values plus the choice
 * under journal_id.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityIntroductionStep2Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.enums.QuestionType
import com.fennotra.mindNew.model.ImageData
import com.fennotra.mindNew.model.QuestionResponse
import com.fennotra.mindNew.viewmodels.QuestionViewModel
import com.fennotra.mindNew.views.adapters.OnSelectItem
import com.fennotra.mindNew.views.adapters.QuestionAdapter

import org.koin.android.viewmodel.ext.android.viewModel

class IntroductionStep2 :
    BaseActivity<ActivityIntroductionStep2Binding>(ActivityIntroductionStep2Binding::inflate),
    OnSelectItem {
    private lateinit var adapter: QuestionAdapter
    private val questionViewModel by viewModel<QuestionViewModel>()
    /**
     * Passed to the adapter and filled by the observer; getSingleSelected reads the selection
     * flags from this same list.
     */
    private val listOfImageList: ArrayList<ImageData> = arrayListOf()
    private var selectedCompanionList = ArrayList<String>()
    private var isOpenOraganisation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.logEvent(AnalyticTrackers.EventName.Signup_Q2_view, Session.user)
        setFullScreen()
        // Starts hidden and is shown by onSelect once an option is selected, so the click handler
        // normally runs with a choice.
        rootView.tvNextStep2.visibility = View.GONE
        initAdapter()
        setObserver()
        // When the extra is present, its bundle must hold mind_companion_id or the !! throws;
        // without the extra, the defaults (an empty list and false) are forwarded.
        if (intent.extras?.containsKey("onBordingModel") == true){
            val onboardingBundle = intent.getBundleExtra("onBordingModel")
            selectedCompanionList = onboardingBundle!!.getStringArrayList("mind_companion_id")!!
            isOpenOraganisation = onboardingBundle.getBoolean("isOpenOraganisation")
        }

        rootView.tvNextStep2.setOnClickListener {
            // The selected id picks which analytics event to log; an empty id or any other value
            // logs none of these, and the continue event below is logged in every case.
            when (getSingleSelected(listOfImageList)) {
                "1" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Signup_not_sure, Session.user)
                }
                "2" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Signup_new_habit, Session.user)
                }
                "3" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Signup_4_times, Session.user)
                }
                "4" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Signup_weekly, Session.user)
                }
                "5" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Signup_Situational, Session.user)
                }
                "6" -> {
                    tracker.logEvent(AnalyticTrackers.EventName.Signup_everyday, Session.user)
                }
            }
            tracker.logEvent(AnalyticTrackers.EventName.Signup_Q2_continue, Session.user)
            val data = Bundle()
            data.putStringArrayList("mind_companion_id", selectedCompanionList)
            data.putString("journal_id", getSingleSelected(listOfImageList))
            data.putBoolean("isOpenOraganisation",isOpenOraganisation)
            startActivity(
                Intent(this, IntroductionStep3::class.java).putExtra("onBordingModel", data)
            )
        }
    }

    private fun setObserver() {
        questionViewModel.questionOptionLiveData.observe(this) {
            // status: loading, success, error, session expired
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    // If results or its list is null, the lambda returns early, leaving the list
                    // unchanged and skipping the refresh; the progress indicator is already
                    // hidden.
                    listOfImageList.addAll(it.results?.list ?: return@observe)
                    adapter.notifyDataSetChanged()
                }
                "2" -> {
                    hideProgress()
                    // A null message ends the callback without a toast.
                    showShortToast(it.message ?: return@observe)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    private fun initAdapter() {
        // Requests PERIOD options before the observer exists; the response arrives through
        // questionOptionLiveData once setObserver subscribes, by which time the adapter is
        // assigned.
        questionViewModel.getQuestionOptions(QuestionType.PERIOD)
        adapter = QuestionAdapter(listOfImageList, this)
        rootView.rvQuestions.adapter = adapter
    }

    override fun subscriptionUpdated() {
    }

    override fun onSelect(item: ImageData) {
        adapter.singleSelect(question = item)
        // Re-reads the selection from the list after the adapter updates it, and shows Next only
        // for a non-blank id.
        if (getSingleSelected(listOfImageList).isNotBlank() && getSingleSelected(listOfImageList).isNotEmpty()) {
            rootView.tvNextStep2.visibility = View.VISIBLE
        } else {
            rootView.tvNextStep2.visibility = View.GONE
        }
    }

    /**
     * Returns the id of the last item with isSelected set, or an empty string if none is; for
     * example, if items with ids 2 and 5 are both selected, it yields 5.
     */
    private fun getSingleSelected(list: ArrayList<ImageData>): String {
        var singleSelectedIds = ""
        list.forEach {
            if (it.isSelected) {
                singleSelectedIds = it.id
            }
        }
        return singleSelectedIds
    }
}
