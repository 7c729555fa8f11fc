/*
 * Receives a broadcast and writes each extra of its Intent to the error log as key and value,
 * printing NULL for null values; any exception raised meanwhile is caught and logged.
 */
package com.fennotra.mindNew.pushnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.Random

class GcmBroadcastReceiver : BroadcastReceiver() {

    private val TAG = "GcmBroadcastReceiver"

    override fun onReceive(context: Context, intentData: Intent) {
        try {
            val intentExtras = intentData.extras
            if (intentExtras != null) {
                for (s in intentExtras.keySet()) {
                    Log.e(TAG, "$s : " + if (intentExtras[s] != null) intentExtras[s] else "NULL")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onReceive : ${e.printStackTrace()} ")
        }
    }

    /**
     * Returns a new random number from 1000 to 9998 inclusive on every read, since nextInt(8999)
     * yields 0 to 8998.
     */
    private val notificationId: Int
        get() = Random().nextInt(8999) + 1000

}
