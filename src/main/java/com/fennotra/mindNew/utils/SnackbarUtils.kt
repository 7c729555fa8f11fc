package com.fennotra.mindNew.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {

    enum class SnackbarType {
        SUCCESS, WARNING, ERROR
    }

    fun success(activity: Activity, view: View, message: String) {
        show(activity, view, message, Color.parseColor("#2E7D32"))
    }

    fun warning(activity: Activity, view: View, message: String) {
        show(activity, view, message, Color.parseColor("#E65100"))
    }

    fun error(activity: Activity, view: View, message: String) {
        show(activity, view, message, Color.parseColor("#C62828"))
    }

    /**
     * The type shows only in the bar's colour (green, orange, red); the text is always white so it
     * stays readable on each of them. Nothing is shown once the activity is finishing.
     */
    private fun show(activity: Activity, view: View, message: String, backgroundColor: Int) {
        // Avoids showing a bar on a window that is closing.
        if (activity.isFinishing) return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(backgroundColor)
        // The text view is found by the material library's id. If it is missing, the default text
        // colour stays.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setTextColor(Color.WHITE)
        snackbar.show()
    }
}
