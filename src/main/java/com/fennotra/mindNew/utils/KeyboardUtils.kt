package com.fennotra.mindNew.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Any view of the window will do, since the keyboard is closed for the whole window.
     */
    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hide the keyboard however it was opened. A detached view has no window token,
        // and then nothing is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
