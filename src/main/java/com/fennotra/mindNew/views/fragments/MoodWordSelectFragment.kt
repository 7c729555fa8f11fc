/*
 * Shows the words for a mood passed in arguments and forwards the picked word to the host
 * activity. onViewCreated registers the view model observers, reads the mood, sets the header and
 * then requests the words for that mood's id. Responses arrive through two LiveData streams that
 * share one status scheme: "0" shows a blocking progress dialog, "1" succeeds, "2" toasts the
 * message and "3" ends the login session.
 */
package com.fennotra.mindNew.views.fragments

import android.os.Bundle
import android.view.View
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentWordSelectMoodBinding
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.MoodSelectCallback
import com.fennotra.mindNew.enums.MOOD
import com.fennotra.mindNew.model.ImageData
import com.fennotra.mindNew.model.QuestionResponse
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.MoodViewModel
import com.fennotra.mindNew.views.activities.MoodActivity
import com.fennotra.mindNew.views.adapters.MoodWordSelectionAdapter
import org.koin.android.viewmodel.ext.android.viewModel

class MoodWordSelectFragment : BaseFragment<FragmentWordSelectMoodBinding>(FragmentWordSelectMoodBinding::inflate),
    MoodWordSelectionAdapter.MoodWordSelectionListener {

    private val moodViewModel: MoodViewModel by viewModel()
    private var mood: MOOD? = null
    private val moodList = ArrayList<ImageData>()

    /**
     * Ids follow the seek bar order in MoodFragment, from 1 for AWESOME to 5 for TERRRBLE; a null
     * mood also yields "1".
     */
    private fun getMoodId() =
        when (mood) {
            MOOD.AWESOME -> "1"
            MOOD.GOOD -> "2"
            MOOD.MEH -> "3"
            MOOD.NOT_GOOD -> "4"
            MOOD.TERRRBLE -> "5"
            else -> "1"
        }

    /**
     * mood must have been read from arguments; if it is null, the !! throws when a word is tapped.
     */
    override fun onMoodWordSelected(imageData: ImageData) {
        if (activity is MoodSelectCallback) {
            (activity as MoodSelectCallback).onWordSelect(imageData, imageData.id, mood!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObserver()
        // Read before fetchResult at the end of this method, since getMoodId depends on it; it is
        // null when the "JournalType" argument is missing.
        mood = (arguments?.getSerializable("JournalType")) as MOOD?
        getRootView().ivClose.setOnClickListener {
            if (activity is MoodActivity) {
                (activity as MoodActivity).backClick(true)
            } else {
                activity?.onBackPressed()
            }

        }

        // AWESOME, GOOD and a null mood all get "That's great,".
        getRootView().txtHeader.text =
            String.format(
                getString(R.string.word_decribes_placeholder),
                when (mood) {
                    MOOD.MEH -> "That's Okay,"
                    MOOD.NOT_GOOD, MOOD.TERRRBLE -> "Oh, No!"
                    else -> "That's great,"
                }
            )
        fetchResult()
    }

    private fun setObserver() {
        // After a word is added successfully, the list is fetched again so it includes the new
        // entry.
        moodViewModel.addWordLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "0" -> showProgress("Please wait...", false)
                "1" -> {
                    hideProgress()
                    context?.showToast("Your new mood has been added successfully")
                    fetchResult()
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
        moodViewModel.moodWordLiveData.observe(viewLifecycleOwner)
        {
            when (it.status) {
                "0" -> showProgress("Please wait...", false)
                "1" -> {
                    hideProgress()
                    val obj: QuestionResponse? = it.results
                    // A null results or list leaves the old words on screen; otherwise the list is
                    // replaced and a new adapter is built on each success.
                    obj?.list?.apply {
                        moodList.clear()
                        moodList.addAll(this)
                        getRootView().rvMoodWordList.adapter = MoodWordSelectionAdapter(moodList, this@MoodWordSelectFragment, false)
                    }
                }

                "2" -> {
                    hideProgress()
                    context?.showToast(it.message)
                    // On error the backing list is emptied and any adapter already set is told to
                    // redraw.
                    moodList.clear()
                    getRootView().rvMoodWordList.adapter?.notifyDataSetChanged()
                }

                "3" -> destroyLoginSession(true)
            }
        }
    }

    private fun fetchResult() {
        moodViewModel.getWords(getMoodId())
    }

    override fun subscriptionUpdated() {
    }
}
