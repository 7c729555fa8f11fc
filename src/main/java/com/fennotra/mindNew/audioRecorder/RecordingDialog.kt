package com.fennotra.mindNew.audioRecorder

import android.content.DialogInterface
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.DialogAudioRecordBinding
import com.fennotra.mindNew.OnAudioRecordingListener
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.utils.showToast
import org.koin.android.ext.android.inject
import java.io.File
import java.io.IOException

/**
 * Records one audio clip for a journal entry. Recording starts as the sheet opens (the caller has
 * already been given the microphone permission); the round button pauses and resumes, Stop hands
 * the clip's file in the cache dir and its length in milliseconds to the listener.
 */
class RecordingDialog(private val listener: OnAudioRecordingListener? = null) : BottomSheetDialogFragment() {

    private var binding: DialogAudioRecordBinding? = null
    private val tracker: AnalyticTrackers by inject()
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var isPaused = false
    // Milliseconds recorded before the last pause, and when recording last started or resumed
    private var recordedTime = 0L
    private var resumedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAudioRecordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tracker.logEvent(AnalyticTrackers.EventName.Mic_Opened, Session.user)
        binding!!.viewAudioStartStop.setOnClickListener {
            if (isPaused) resumeRecording() else pauseRecording()
        }
        binding!!.stopAudio.setOnClickListener {
            stopRecording()
        }
        startRecording()
    }

    private fun startRecording() {
        audioFile = File(requireContext().cacheDir, "audio_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(audioFile!!.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            Log.e("RecordingDialog", "startRecording: ${e.message}")
            mediaRecorder.release()
            context?.showToast(getString(R.string.ops_something_went_wrong))
            dismiss()
            return
        }
        recorder = mediaRecorder
        resumedAt = SystemClock.elapsedRealtime()
        binding!!.tvTimer.base = resumedAt
        binding!!.tvTimer.start()
        binding!!.ivAudioPlay.setImageResource(R.drawable.ic_pause)
    }

    private fun pauseRecording() {
        val mediaRecorder = recorder ?: return
        mediaRecorder.pause()
        isPaused = true
        recordedTime += SystemClock.elapsedRealtime() - resumedAt
        binding!!.tvTimer.stop()
        binding!!.ivAudioPlay.setImageResource(R.drawable.ic_play)
    }

    private fun resumeRecording() {
        val mediaRecorder = recorder ?: return
        mediaRecorder.resume()
        isPaused = false
        resumedAt = SystemClock.elapsedRealtime()
        // The timer goes on from the time already recorded.
        binding!!.tvTimer.base = resumedAt - recordedTime
        binding!!.tvTimer.start()
        binding!!.ivAudioPlay.setImageResource(R.drawable.ic_pause)
    }

    private fun stopRecording() {
        val mediaRecorder = recorder ?: return
        val duration = recordedTime + if (isPaused) 0 else SystemClock.elapsedRealtime() - resumedAt
        binding!!.tvTimer.stop()
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // stop fails when nothing usable was recorded yet; there is no clip to hand on.
            Log.e("RecordingDialog", "stopRecording: ${e.message}")
            mediaRecorder.release()
            audioFile?.delete()
            dismiss()
            return
        }
        mediaRecorder.release()
        listener?.onRecording(audioFile!!.absolutePath, duration.toInt())
        dismiss()
    }

    /** Closing the sheet without Stop drops the clip. */
    private fun discardRecording() {
        recorder?.let {
            recorder = null
            try {
                it.stop()
            } catch (e: RuntimeException) {
                Log.e("RecordingDialog", "discardRecording: ${e.message}")
            }
            it.release()
            audioFile?.delete()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        discardRecording()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        discardRecording()
        binding = null
        super.onDestroyView()
    }
}
