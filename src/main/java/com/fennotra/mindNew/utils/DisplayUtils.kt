/*
 * Provides pixel conversion and screen-size helpers. The width and height helpers both read a
 * freshly filled DisplayMetrics from the activity's default display.
 */
package com.fennotra.mindNew.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object DisplayUtils {

    /**
     * Dp to whole pixels for the context's screen density, e.g. 10dp is 30px at density 3.
     */
    fun convertDpToPixel(dp: Int, context: Context): Int {
        // roundToInt rounds to the nearest pixel, so 1dp at density 1.5 gives 2px.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    fun getDisplayWidth(activity: Activity): Int {
        return getDisplayMetrics(activity).widthPixels
    }

    fun getDisplayHeight(activity: Activity): Int {
        return getDisplayMetrics(activity).heightPixels
    }

    /**
     * A new DisplayMetrics is filled on each call, so every call reads the display's current size.
     */
    private fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }
}
