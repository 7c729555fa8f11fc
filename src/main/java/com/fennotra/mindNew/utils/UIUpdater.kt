/*
 * Repeats a caller's Runnable on the main looper. startUpdates runs it at once on the calling
 * thread, and each run then reposts itself after the interval until stopUpdates removes the
 * pending post.
 */
package com.fennotra.mindNew.utils

import android.os.Handler
import android.os.Looper

class UIUpdater {



    internal val mHandler = Handler(Looper.getMainLooper())

    /**
     * Only the one-argument constructor's wrapper reads this on each run, so changing it alters
     * the next delay. The two-argument wrapper keeps its captured interval.
     */
    var UPDATE_INTERVAL = 30000L

    constructor(
        uiUpdater : Runnable
    ) {
        // Runs the update, then reschedules itself on the main looper
        mStatusChecker = object : Runnable{
            override fun run() {
                uiUpdater.run()
                mHandler.postDelayed(this, UPDATE_INTERVAL)
            }
        }
    }

    constructor(
        uiUpdater : Runnable,
        interval : Long
    ) {
        UPDATE_INTERVAL = interval
        mStatusChecker = object : Runnable{
            override fun run() {
                uiUpdater.run()
                mHandler.postDelayed(this, interval)
            }
        }
    }







    private lateinit var mStatusChecker: Runnable
    @Synchronized
    fun startUpdates() {

        mStatusChecker.run()


    }
    @Synchronized
    fun stopUpdates() {
        mHandler.removeCallbacks(mStatusChecker)
    }
}
