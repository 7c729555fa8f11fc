/*
 * Shows one progress dialog at a time, built from the dialog_progress layout and kept in the
 * shared alertDialog field. showProgressDialog first dismisses any existing dialog, then has
 * createProgressDialog build a new one into the field, and then shows it. dismissProgressDialog
 * hides the dialog if it is visible and clears the field, so calling it when nothing is open does
 * nothing.
 */
package com.fennotra.mindNew.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fennotra.mind.R

object ProgressDialogWithCustomLoader {

    var alertDialog: AlertDialog? = null

    fun showProgressDialog(
        context: Context,
        title: String,
        message: String,
        isCancelable: Boolean
    ) {
        // Dismissing first keeps an earlier dialog from staying on screen after the field is
        // overwritten.
        dismissProgressDialog()
        createProgressDialog(context, title, message, isCancelable)
        // Non-null here because createProgressDialog always assigns the field.
        alertDialog!!.show()
    }

    private fun createProgressDialog(
        context: Context,
        title: String,
        message: String,
        isCancelable: Boolean
    ) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)

        // An empty title or message hides its TextView instead of leaving a blank line.
        if (title.isEmpty()) {
            view.findViewById<TextView>(R.id.txtProgressTitle).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.txtProgressTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.txtProgressTitle).text = title
        }

        if (message.isEmpty()) {
            view.findViewById<TextView>(R.id.txtProgressMessage).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.txtProgressMessage).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.txtProgressMessage).text = message
        }

        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(isCancelable)

        alertDialog = dialogBuilder.create()

        // A transparent window background leaves only the inflated layout visible.
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun dismissProgressDialog() {
        if (alertDialog != null) {
            if (alertDialog!!.isShowing)
                alertDialog!!.dismiss()

            // Cleared even when not showing, so this object stops holding the dialog and the
            // context it was built with.
            alertDialog = null
        }
    }
}
