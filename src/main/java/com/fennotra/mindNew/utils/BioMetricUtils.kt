package com.fennotra.mindNew.utils

import android.app.KeyguardManager

class BioMetricUtils(private val listener: BioMetricCallbacks) {

    /**
     * Calls lockNotSet only when the keyguard is not secure; otherwise nothing happens.
     */
    fun checkSupport(manager: KeyguardManager) {

        if (!manager.isKeyguardSecure) {
            // Show a message that the user hasn't set up a lock screen.
            listener.lockNotSet()
        }

    }

}
