package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennotra.mind.databinding.ActivityMoodBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.MoodSelectCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.enums.MOOD
import com.fennotra.mindNew.model.ImageData
import com.fennotra.mindNew.utils.FragmentUtils
import com.fennotra.mindNew.utils.mood_activity_request_code
import com.fennotra.mindNew.views.fragments.MoodFragment
import com.fennotra.mindNew.views.fragments.MoodWordSelectFragment
import java.io.Serializable

/**
 * The mood check-in: MoodFragment picks the mood on a seekbar, MoodWordSelectFragment the word for
 * it. The picked pair goes on as the "data" Bundle {"word": ImageData, "mood_type": MOOD} that
 * AddJournalActivity reads for a DAILY entry.
 *
 * Extras: "isRecycler" (opened from AddJournalActivity's mood button) hands the pair back as the
 * result instead of opening a new entry; "checkInYourMood" (opened from a check-in popup) ends in
 * MainActivity with its success or fail popup.
 */
class MoodActivity : BaseActivity<ActivityMoodBinding>(ActivityMoodBinding::inflate),
    MoodSelectCallback {

    private var isRecycler = false
    private var checkInYourMood = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            isRecycler = intent.getBooleanExtra("isRecycler", false)
            checkInYourMood = intent.getBooleanExtra("checkInYourMood", false)
        }
        // The check-in always starts at the mood seekbar.
        showFragment(MoodFragment())
    }

    private fun showFragment(fragment: Fragment) {
        FragmentUtils.replaceFragment(this, fragment, rootView.moodContainer.id)
    }

    /**
     * Called by MoodFragment. The mood reaches the word list as its "JournalType" argument.
     */
    override fun onScrollSelect(currentSelectedMood: MOOD) {
        val fragment = MoodWordSelectFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("JournalType", currentSelectedMood)
        }
        showFragment(fragment)
    }

    override fun onWordSelect(selectedImage: ImageData, moodType: String, currentSelectedMood: MOOD) {
        val data = Bundle().apply {
            putSerializable("word", selectedImage)
            putSerializable("mood_type", currentSelectedMood)
        }
        if (isRecycler) {
            // AddJournalActivity (request 980) only needs the pair for the entry it is writing.
            setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
            finish()
        } else {
            // Started for a result so that onActivityResult learns whether the entry was saved.
            startActivityForResult(
                Intent(this, AddJournalActivity::class.java)
                    .putExtra("JournalType", AddJournalActivity.JournalType.DAILY as Serializable)
                    .putExtra("data", data)
                    .putExtra("checkInYourMood", checkInYourMood),
                mood_activity_request_code
            )
        }
    }

    /**
     * The close buttons of both fragments: from the word list (isWordScreen) it goes back to the
     * mood seekbar, from the seekbar it ends the check-in.
     */
    fun backClick(isWordScreen: Boolean = false) {
        if (isWordScreen) {
            showFragment(MoodFragment())
        } else {
            // Logged only when the check-in ends, not when going back from the words to the
            // seekbar.
            tracker.logEvent(AnalyticTrackers.EventName.Mood_journal_closed, Session.user)
            if (checkInYourMood) {
                openMain(false)
            } else {
                // Tells a caller that started this for a result that no mood was picked.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back acts as the close button of whichever fragment is in the container.
        backClick(supportFragmentManager.findFragmentById(rootView.moodContainer.id) is MoodWordSelectFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A saved entry ends the check-in; back from the entry stays on the word list, except in a
        // check-in from a popup, which ends either way.
        if (requestCode == mood_activity_request_code) {
            if (checkInYourMood) {
                openMain(resultCode == Activity.RESULT_OK)
            } else if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * MainActivity shows the congratulations popup after a saved check-in, and the "unfortunate"
     * popup after a cancelled one.
     */
    private fun openMain(isSaved: Boolean) {
        val intent = Intent(this, MainActivity::class.java)
        if (isSaved) {
            intent.putExtra("showMoodCheckInSuccessPopup", true)
        } else {
            intent.putExtra("showMoodCheckInFailPopup", true)
        }
        // These flags clear the task, so MainActivity is left alone in it and back does not return
        // to the check-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun subscriptionUpdated() {
    }
}
