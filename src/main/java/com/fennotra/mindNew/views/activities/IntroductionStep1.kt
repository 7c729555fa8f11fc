/*
 * First onboarding step: it loads the MIND question options through QuestionViewModel, shows them
 * as selectable images and passes the ids of the chosen ones to IntroductionStep2. The activity
 * and QuestionAdapter work on the same listOfImageList. The observer appends fetched items to it,
 * and after each tap onSelect reads each item's isSelected flag to decide whether the continue
 * button shows. The isOpenOraganisation flag arrives in a Bundle under the "bundle" extra and is
 * sent on under the "onBordingModel" extra key.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityIntroductionStep1Binding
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

class IntroductionStep1 :
    BaseActivity<ActivityIntroductionStep1Binding>(ActivityIntroductionStep1Binding::inflate),
    OnSelectItem {

    var isOpenOraganisation = false
    private lateinit var adapter: QuestionAdapter
    /**
     * Koin's viewModel delegate supplies this lazily, scoped to this activity.
     */
    private val questionViewModel: QuestionViewModel by viewModel()
    /**
     * The same list object is given to QuestionAdapter. The observer therefore adds to it and
     * notifies the adapter, rather than replacing it.
     */
    private var listOfImageList = arrayListOf<ImageData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.logEvent(AnalyticTrackers.EventName.Signup_Q1_view, Session.user)
        setFullScreen()
        // The continue button stays hidden until onSelect finds at least one selected item.
        rootView.tvNextStep1.visibility = View.GONE
        if (intent.extras != null && intent.extras!!.containsKey("bundle")) {
            val bundle: Bundle? = intent?.getBundleExtra("bundle")
            isOpenOraganisation = bundle!!.getBoolean("isOpenOraganisation")
        }

        // initAdapter starts the fetch before setObserver attaches. LiveData still hands the
        // latest value to the new observer once the activity is active, so the final status is not
        // missed.
        initAdapter()
        setObserver()

        rootView.tvNextStep1.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Signup_Q1_continue, Session.user)
            var listId = arrayListOf<String>()

            // The ids are rebuilt from the current isSelected flags, so they follow list order and
            // not tap order. For example, with items A, B and C, tapping C and then A gives [A,
            // C].
            listId = getSelected(listOfImageList)

            val bundle = Bundle()
            bundle.putBoolean("isOpenOraganisation", isOpenOraganisation)
            bundle.putStringArrayList("mind_companion_id", listId)
            // The flag and the selected ids travel together in one Bundle under the extra key
            // "onBordingModel".
            startActivity(
                Intent(this, IntroductionStep2::class.java)
                    .putExtra("onBordingModel", bundle)
            )
        }
    }

    private fun setObserver() {
        questionViewModel.questionOptionLiveData.observe(this) {
            when (it.status) {
                // loading
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                // success
                "1" -> {
                    hideProgress()
                    val response: QuestionResponse? = it.results
                    // A null response or a null list is ignored. Otherwise the items are appended,
                    // so a second success would add its items after the first batch.
                    response?.list?.let { it1 ->
                        listOfImageList.addAll(it1)
                        adapter.notifyDataSetChanged()
                    }
                }
                // failure
                "2" -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                // session no longer valid
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    private fun initAdapter() {
        questionViewModel.getQuestionOptions(QuestionType.MIND)
        adapter = QuestionAdapter(listOfImageList, this)
        rootView.rvQuestions.adapter = adapter
    }

    override fun subscriptionUpdated() {
    }

    override fun onSelect(item: ImageData) {

        adapter.multiSelect(item)

        // The check runs over the full list after each tap, so deselecting the last chosen item
        // hides the button again.
        if (getSelected(listOfImageList).isNotEmpty())
            rootView.tvNextStep1.visibility = View.VISIBLE
        else rootView.tvNextStep1.visibility = View.GONE

    }

    /**
     * Collects the ids of items whose isSelected is true, in list order. An empty list, or a list
     * with nothing selected, gives an empty result.
     */
    private fun getSelected(list: ArrayList<ImageData>): ArrayList<String> {
        val listId = arrayListOf<String>()
        for (i in list) {
            if (i.isSelected) listId.add(i.id)
        }
        return listId
    }
}
