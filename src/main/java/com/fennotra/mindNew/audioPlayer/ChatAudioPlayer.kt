/*
 * Plays remote audio through one MediaPlayer and reports progress to an AudioPlayerCallbacks.
 * playAudio decides between pausing, resuming and loading by comparing the url with the last one
 * loaded. Loading runs setDataSource and prepare in an AsyncTask, then starts playback and polls
 * the position every second in a coroutine. stopAudio resets the player for a new load, and it
 * also runs when a track completes. release ends the player for good.
 */
package com.fennotra.mindNew.audioPlayer

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.AsyncTask
import android.util.Log
import com.fennotra.mindNew.AudioPlayerCallbacks
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatAudioPlayer(private val audioPlayerCallbacks: AudioPlayerCallbacks) {

    private var mediaPlayer: MediaPlayer? = null
    private var mediaUrl: String? = null
    var isPaused = false
    private var audioTime: Int? = 0
    /**
     * True from the start of a load until its result is handled, whether it succeeded or failed.
     */
    var isLoading = false

    init {
        audioTime = 0
        initMediaPlayer()
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setAudioAttributes(
            AudioAttributes
                .Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
    }


    fun playAudio(url: String?, isHardPlay: Boolean = false) {
        if (url.isNullOrEmpty()) return else if (isHardPlay) {
        } else if ((mediaPlayer != null)) {
            // For the same url, playing means pause and a position strictly inside the track means
            // resume. Otherwise the url reloads, as after completion, when stopAudio has reset the
            // player to position 0.
            if (isSameMedia(url)) {
                when {
                    mediaPlayer!!.isPlaying -> {
                        pauseAudio()
                        return
                    }

                    (mediaPlayer!!.currentPosition > 0) && (mediaPlayer!!.currentPosition < mediaPlayer!!.duration) -> {
                        resumeAudio()
                        return
                    }
                }
            }

            // The url is recorded before loading so the next tap with it counts as the same media.
            mediaUrl = url
            Player().execute(url)
        }
    }


    fun stopAudio() {
        if (mediaPlayer != null) {
            // stop then reset puts the MediaPlayer back in its idle state, the only state where
            // setDataSource for the next load is accepted.
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            isPaused = false
            audioPlayerCallbacks.onStopAudio()
        }
    }

    /** Frees the native player once its owner closes; the other calls then do nothing. */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun pauseAudio() {
        // Only a playing player is paused, so calling this while idle or paused sends no callback
        // and leaves isPaused as it is.
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            audioPlayerCallbacks.onPauseAudio()
            isPaused = true
        }
    }

    fun isSameMedia(url: String?): Boolean {
        // A null mediaUrl never matches, so the first playAudio call always loads.
        return mediaUrl != null && mediaUrl == url
    }

    fun resumeAudio() {
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
            // The polling loop ended when playback paused, so resuming must start a new one.
            updateTime()
            isPaused = false
            audioPlayerCallbacks.onResumeAudio()
        }
    }

    fun seekToPosition(position: Int) {
        // The position is in milliseconds, and the call is ignored once the player is released.
        mediaPlayer?.seekTo(position)
    }

    @SuppressLint("StaticFieldLeak")
    private inner class Player : AsyncTask<String, Void, Boolean>() {

        /**
         * Runs on the main thread before the background work, so the buffering indicator shows
         * before the network fetch starts.
         */
        override fun onPreExecute() {
            isLoading = true
            audioPlayerCallbacks.setBufferingState(true)
        }

        /**
         * setDataSource and the blocking prepare run off the main thread. On an exception the
         * player is reset to idle and false is returned so a later tap can load again.
         */
        override fun doInBackground(vararg strings: String): Boolean? {
            try {
                mediaPlayer!!.setDataSource(strings[0])
                // Completion calls stopAudio, which resets the player and tells the callbacks to
                // show the play icon.
                mediaPlayer!!.setOnCompletionListener { stopAudio() }
                mediaPlayer!!.prepare()
            } catch (e: Exception) {
                Log.e(ChatAudioPlayer::class.java.name, e.message!!)
                mediaPlayer?.reset()
                return false
            }
            return true
        }

        override fun onPostExecute(aBoolean: Boolean) {
            audioPlayerCallbacks.setBufferingState(false)
            // The null check covers a release that happened while prepare was still running.
            if (!aBoolean || mediaPlayer == null) {
                isLoading = false
                return
            }
            // onStartAudio runs before start, so the seek bar max is set before the first position
            // arrives.
            audioPlayerCallbacks.onStartAudio(mediaPlayer!!.duration)
            mediaPlayer!!.start()
            isLoading = false
            updateTime()
        }
    }

    private fun updateTime() {
        GlobalScope.launch {
            // The loop ends as soon as playback pauses, stops or the player is released.
            // resumeAudio and onPostExecute start a new loop each time.
            while (mediaPlayer?.isPlaying == true) {
                // The first position report comes one second after playback starts or resumes, and
                // reports arrive on the coroutine's background thread, not the main thread.
                delay(1000)
                audioPlayerCallbacks.updateTime(mediaPlayer?.currentPosition ?: break)
            }
        }
    }
}
