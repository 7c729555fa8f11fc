/*
 * Shows a small player dialog for one audio url: a play/pause button, a seek bar and a
 * remaining-time label. It creates a ChatAudioPlayer with itself as the callback target. Taps and
 * seeks go to the player, and the player reports buffering, start, pause, resume, stop and a
 * once-a-second position back through the overridden callbacks. Those callbacks only change views,
 * so they rely on the binding set up in onCreateView. The player is stopped and released when the
 * dialog is cancelled or destroyed.
 */
package com.fennotra.mindNew.audioPlayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ItemAudioPlayerDialogBinding
import com.fennotra.mindNew.AudioPlayerCallbacks
import com.fennotra.mindNew.utils.getTime
import kotlinx.coroutines.launch

/**
 * duration uses the same units as the positions the player reports, and it drives the countdown
 * label both before and during playback.
 */
class AudioPlayerDialog(private val url: String = "", private val duration: Int = 0) : DialogFragment(),
    AudioPlayerCallbacks {

    private var audioPlayer: ChatAudioPlayer? = null


    lateinit var binding: ItemAudioPlayerDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemAudioPlayerDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setListeners() {
        binding.ivPlayPause.setOnClickListener {
            playPauseAudio()
        }
        binding.audioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // updateTime also changes progress in code, which fires this listener each tick;
                // seeking only on user drags stops each tick from seeking the player to where it
                // already is.
                if (fromUser) {
                    audioPlayer?.seekToPosition(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun playPauseAudio() {
            // One button serves all states because playAudio pauses when this url is playing,
            // resumes when it is part-way through, and loads it afresh otherwise.
            audioPlayer?.playAudio(url)
    }

    /**
     * onCreateView has already set binding by now, and the player is created before the listeners
     * are attached, so a tap always finds a player.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        audioPlayer = ChatAudioPlayer(this)
        binding.tvAudioDuration.text = duration.getTime()
        setListeners()
    }

    override fun setBufferingState(buffering: Boolean) {
        binding.progressBuffering.visibility = if (buffering) View.VISIBLE else View.GONE
        binding.ivPlayPause.visibility = if (buffering) View.INVISIBLE else View.VISIBLE
    }

    override fun onStartAudio(duration: Int) {
        // The seek bar max is the player's own duration, so one progress unit equals one position
        // unit and drags seek to exact positions.
        binding.audioSeekbar.max = duration
        binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
    }

    override fun onStopAudio() {
        binding.ivPlayPause.setImageResource(R.drawable.ic_play)
    }

    override fun onPauseAudio() {
        binding.ivPlayPause.setImageResource(R.drawable.ic_play)
    }

    override fun onResumeAudio() {
        binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
    }

    override fun updateTime(mili: Int) {
        // Here duration is the constructor value; for example, with duration 30000 a report of
        // 12000 sets progress 12000 and shows 18000 left, while 30000 gives 0, so the bar resets
        // and the full length shows again.
        if (duration - mili < 1) { // playback reached or passed the end
            binding.audioSeekbar.progress = 0
            setTime(duration)
        } else {
            binding.audioSeekbar.progress = mili
            setTime(duration - mili)
        }
    }

    private fun setTime(mili: Int) {
        // Position reports come from a background coroutine, so the label update is launched on
        // lifecycleScope, which dispatches on the main thread.
        lifecycleScope.launch {
            binding.tvAudioDuration.text = mili.getTime()
        }
    }

    /**
     * Nulling the player here makes the cleanup in onDestroy a no-op when it runs later.
     */
    override fun onCancel(dialog: DialogInterface) {
        audioPlayer?.stopAudio()
        audioPlayer?.release()
        audioPlayer = null
        super.onDestroy()
    }

    /**
     * Covers ways the dialog closes without onCancel, so the native player is freed either way.
     */
    override fun onDestroy() {
        audioPlayer?.stopAudio()
        audioPlayer?.release()
        audioPlayer = null
        super.onDestroy()
    }

}
