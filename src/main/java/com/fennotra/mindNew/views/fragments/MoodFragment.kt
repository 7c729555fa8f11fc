/*
 * Lets the user pick a mood on a seek bar and hands it to the host activity. The seek bar listener
 * stores the position in progress and redraws the status text and emoji. The Done handler maps
 * that same progress to a MOOD and passes it to the activity's MoodSelectCallback.
 */
package com.fennotra.mindNew.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentMoodBinding
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.MoodSelectCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.enums.MOOD
import com.fennotra.mindNew.views.activities.MoodActivity

class MoodFragment : BaseFragment<FragmentMoodBinding>(FragmentMoodBinding::inflate) {

    /**
     * Set only when the host activity implements MoodSelectCallback; while it is null, tapping
     * Done does nothing.
     */
    private var listener: MoodSelectCallback? = null
    /**
     * Seek bar position, 1 to 5 once the listener has run; until then it stays 0, which Done maps
     * to AWESOME.
     */
    private var progress = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is MoodSelectCallback) {
            listener = activity as MoodSelectCallback
        }

        setListeners()
        // Session.user must be non-null here, or the !! throws.
        getRootView().tvHi.text = String.format(getString(R.string.hello_user_mood), Session.user!!.name)
        getRootView().seekbarMood.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Position 0 is refused: resetting to 1 re-enters this callback with value 1, so
                // dragging to 0 shows GREAT and leaves progress at 1.
                if (value == 0) {
                    getRootView().seekbarMood.progress = 1
                    return
                }
                progress = value
                setProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Runs after the listener is attached, so the change is handled by onProgressChanged.
        getRootView().seekbarMood.progress = 1
    }

    override fun onResume() {
        super.onResume()
    }

    fun setListeners() {
        // Close button
        (view?.findViewById<View>(R.id.ivClose) as ImageView).setOnClickListener {
            // Delegates to MoodActivity.backClick when hosted there, otherwise to the activity's
            // back handling.
            if (activity is MoodActivity) {
                (activity as MoodActivity).backClick()
            } else {
                activity?.onBackPressed()
            }
        }

        // Done button
        (view?.findViewById<View>(R.id.tvDone) as TextView).setOnClickListener {
            // Example: progress 3 gives MEH, while 0 and 1 both fall through to AWESOME.
            val mood = when (progress) {
                2 -> MOOD.GOOD
                3 -> MOOD.MEH
                4 -> MOOD.NOT_GOOD
                5 -> MOOD.TERRRBLE
                else -> MOOD.AWESOME
            }
            listener?.onScrollSelect(mood)
        }
    }

    override fun subscriptionUpdated() {}

    /**
     * Values 0 and 1 show the same GREAT state; any value outside 0 to 5 leaves the text and image
     * unchanged.
     */
    private fun setProgress(mood: Int) {
        when (mood) {
            0, 1 -> {
                getRootView().tvStatus.text = "I am feeling\nGREAT!"
                getRootView().ivAwesome.setImageResource(R.drawable.imogi_feeling_great)
            }

            2 -> {
                getRootView().tvStatus.text = "I am feeling\nGOOD!"
                getRootView().ivAwesome.setImageResource(R.drawable.imogi_feeling_good)
            }

            3 -> {
                getRootView().tvStatus.text = "I am feeling\nMEH!"
                getRootView().ivAwesome.setImageResource(R.drawable.imogi_feeling_meh)
            }

            4 -> {
                getRootView().tvStatus.text = "I am feeling\nNOT GREAT!"
                getRootView().ivAwesome.setImageResource(R.drawable.imogi_feeling_notgood)
            }

            5 -> {
                getRootView().tvStatus.text = "I am feeling\nTERRIBLE!"
                getRootView().ivAwesome.setImageResource(R.drawable.imogi_feeling_terrible)
            }
        }
    }
}
