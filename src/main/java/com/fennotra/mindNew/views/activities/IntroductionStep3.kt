/*
 * Shows the third onboarding question, gender options fetched through QuestionViewModel, and
 * forwards the choice together with the values collected earlier. onCreate creates the adapter and
 * requests options before subscribing, and it hides Next until a selection exists. It also copies
 * mind_companion_id, journal_id and the organisation flag out of the incoming bundle. Next logs a
 * continue event and starts IntroductionStep4 with those values and the selected id under
 * gender_id.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityIntroductionStep3Binding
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

class IntroductionStep3 :
    BaseActivity<ActivityIntroductionStep3Binding>(ActivityIntroductionStep3Binding::inflate),
    OnSelectItem {
    private lateinit var adapter: QuestionAdapter
    private val questionViewModel by viewModel<QuestionViewModel>()
    private val listOfImageList: ArrayList<ImageData> = arrayListOf()
    private var selectedCompanionList = ArrayList<String>()
    /**
     * Holds the answer from the previous step; it stays empty if the incoming bundle lacks
     * journal_id.
     */
    private var journal_id = ""
    private var isOpenOraganisation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.logEvent(AnalyticTrackers.EventName.Signup_Q3_view, Session.user)
        setFullScreen()
        rootView.tvNextStep3.visibility = View.GONE
        initAdapter()
        setObserver()
        if (intent.extras?.containsKey("onBordingModel") == true){
            val onboardingBundle = intent.getBundleExtra("onBordingModel")
            // The bundle must contain mind_companion_id, otherwise the !! throws; without the
            // extra, the empty defaults are forwarded.
            selectedCompanionList = onboardingBundle!!.getStringArrayList("mind_companion_id")!!
            journal_id = onboardingBundle.getString("journal_id","")
            isOpenOraganisation = onboardingBundle.getBoolean("isOpenOraganisation")
        }
        rootView.tvNextStep3.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Signup_Q3_continue, Session.user)
            val data = Bundle()
            data.putStringArrayList("mind_companion_id", selectedCompanionList)
            data.putString("journal_id", journal_id)
            // Empty when nothing is selected, which the hidden button normally prevents.
            data.putString("gender_id", getSingleSelected(listOfImageList))
            data.putBoolean("isOpenOraganisation",isOpenOraganisation)
            startActivity(
                Intent(this, IntroductionStep4::class.java).putExtra("onBordingModel", data)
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
                    // A null results or list returns early, so nothing is appended and the adapter
                    // is not refreshed.
                    listOfImageList.addAll(
                        it.results?.list ?: return@observe
                    )
                    adapter.notifyDataSetChanged()
                }
                "2" -> {
                    hideProgress()
                    // With a null message the callback ends without showing a toast.
                    showShortToast(it.message ?: return@observe)
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    private fun initAdapter() {
        // Asks for GENDER options; the response is handled by the observer registered afterwards
        // in setObserver, once the adapter is assigned.
        questionViewModel.getQuestionOptions(QuestionType.GENDER)
        adapter = QuestionAdapter(listOfImageList, this)
        rootView.rvQuestions.adapter = adapter
    }

    override fun subscriptionUpdated() {
    }

    override fun onSelect(item: ImageData) {
        adapter.singleSelect(question = item)
        // Checks the list after the adapter applies the selection; Next appears only for a
        // non-blank id.
        if (getSingleSelected(listOfImageList).isNotBlank() && getSingleSelected(listOfImageList).isNotEmpty()) {
            rootView.tvNextStep3.visibility = View.VISIBLE
        } else {
            rootView.tvNextStep3.visibility = View.GONE
        }
    }

    /**
     * Yields the id of the last selected item in list order, or an empty string when no item is
     * selected.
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
