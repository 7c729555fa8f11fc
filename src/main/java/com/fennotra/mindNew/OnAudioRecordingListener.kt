/*
 * Receives a recording's file path and its duration from an audio recorder.
 */
package com.fennotra.mindNew

interface OnAudioRecordingListener {
    fun onRecording(filePath: String, duration: Int)
}
