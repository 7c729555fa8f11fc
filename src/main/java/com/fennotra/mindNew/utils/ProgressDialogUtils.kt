/*
 * Builds a ProgressDialog for an Activity with the given title, message and cancelability, but
 * never shows it; callers must call show themselves.
 */
package com.fennotra.mindNew.utils

import android.app.Activity
import android.app.ProgressDialog

object ProgressDialogUtils {

    fun createProgressDialog(
        context: Activity,
        title: String?,
        message: String?,
        cancelable: Boolean
    ): ProgressDialog {

        val progressDialog = ProgressDialog(context).apply {
            setTitle(title)
            setMessage(message)

            if (cancelable) {
                setCancelable(true)
            } else {
                setCancelable(false)
            }
        }
        return progressDialog
    }

}
