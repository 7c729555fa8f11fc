/*
 * Receives playback start, pause, resume, stop, elapsed-time and buffering notifications from an
 * audio player.
 */
package com.fennotra.mindNew

interface AudioPlayerCallbacks {

    fun onStartAudio(duration: Int)
    fun onPauseAudio()
    fun onResumeAudio()
    fun onStopAudio()
    fun updateTime(mili: Int)
    fun setBufferingState(buffering: Boolean)
}
