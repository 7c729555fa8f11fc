/*
 * Repeats a Runnable on the main looper, every 5000 ms by default or at the given interval.
 * startUpdates runs it at once on the calling thread, and each run reposts itself until
 * stopUpdates removes the pending post.
 */
package com.fennotra.mindNew.utils

import android.os.Handler
import android.os.Looper

class UIUpdaterGetChatMessege {

    internal val mHandler = Handler(Looper.getMainLooper())
    /**
     * Only the one-argument constructor's wrapper rereads this on each run. The two-argument
     * wrapper keeps its captured interval.
     */
    var UPDATE_INTERVAL = 5000L
    constructor(
        uiUpdater : Runnable
    ) {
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
