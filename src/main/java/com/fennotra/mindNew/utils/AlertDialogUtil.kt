/*
 * Builds Android dialogs and displays DialogFragments. The alert builders create an AppCompat
 * AlertDialog, set title and message only when they are non-empty, route each button to a method
 * of a matching listener interface and return the dialog unshown, so the caller must call show().
 * The plain Dialog builders return a titleless dialog themed with R.style.AppTheme whose window
 * either fills the screen or wraps its content. showDialogFragment is the one function that shows
 * anything, and it first removes a fragment already registered under the same tag.
 */
package com.fennotra.mindNew.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fennotra.mind.R

object AlertDialogUtil {

    fun showOneButtonAlertDialog(
        context: Context, title: String, message: String, positiveButton: String,
        onOneButtonAlertDialogClickListener: OnOneButtonAlertDialogClickListener
    ): AlertDialog {
        // create() yields an unshown dialog; empty title or message strings are skipped, leaving
        // those parts unset.
        val alertDialog = AlertDialog.Builder(context).create()
        if (title.isNotEmpty()) {
            alertDialog.setTitle(title)
        }
        if (message.isNotEmpty()) {
            alertDialog.setMessage(message)
        }
        // The lambda ignores dialog and which and passes the captured alertDialog to the listener;
        // AlertDialog dismisses itself after a button click, so the callback need not do so.
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            positiveButton
        ) { dialog, which ->
            onOneButtonAlertDialogClickListener.onPositiveButtonClicked(alertDialog)
        }
        return alertDialog
    }

    interface OnOneButtonAlertDialogClickListener {
        fun onPositiveButtonClicked(alertDialog: AlertDialog)
    }

    fun showTwoButtonAlertDialog(
        context: Context, title: String, message: String, positiveButton: String,
        negativeButton: String,
        onTwoButtonAlertDialogClickListener: OnTwoButtonAlertDialogClickListener
    ): AlertDialog? {
        val alertDialog = AlertDialog.Builder(context).create()
        if (title.isNotEmpty()) {
            alertDialog.setTitle(title)
        }
        if (message.isNotEmpty()) {
            alertDialog.setMessage(message)
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            positiveButton
        ) { dialog, which ->
            onTwoButtonAlertDialogClickListener.onPositiveButtonClicked(alertDialog)
        }
        // Each button slot holds one listener, so setting the same slot again would replace the
        // earlier one.
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            negativeButton
        ) { dialog, which ->
            onTwoButtonAlertDialogClickListener.onNegativeButtonClicked(alertDialog)
        }
        return alertDialog
    }


    interface OnTwoButtonAlertDialogClickListener {
        fun onPositiveButtonClicked(alertDialog: AlertDialog)
        fun onNegativeButtonClicked(alertDialog: AlertDialog)
    }

    fun showThreeButtonAlertDialog(
        context: Context, title: String, message: String,
        positiveButton: String, negativeButton: String, neutralButton: String,
        onThreeButtonAlertDialogClickListener: OnThreeButtonAlertDialogClickListener
    ): AlertDialog? {
        val alertDialog = AlertDialog.Builder(context).create()
        if (title.isNotEmpty()) {
            alertDialog.setTitle(title)
        }
        if (message.isNotEmpty()) {
            alertDialog.setMessage(message)
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            positiveButton
        ) { dialog, which ->
            onThreeButtonAlertDialogClickListener.onPositiveButtonClicked(alertDialog)
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            negativeButton
        ) { dialog, which ->
            onThreeButtonAlertDialogClickListener.onNegativeButtonClicked(alertDialog)
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            neutralButton
        ) { dialog, which ->
            onThreeButtonAlertDialogClickListener.onNeutralButtonClicked(alertDialog)
        }
        return alertDialog
    }

    interface OnThreeButtonAlertDialogClickListener {
        fun onPositiveButtonClicked(alertDialog: AlertDialog)
        fun onNegativeButtonClicked(alertDialog: AlertDialog)
        fun onNeutralButtonClicked(alertDialog: AlertDialog)
    }

    /**
     * Only attaches customView; title, buttons and sizing are left to the caller.
     */
    fun createCustomAlertDialog(
        context: Context, customView: View
    ): AlertDialog {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setView(customView)
        return alertDialog
    }


    /**
     * requestWindowFeature must run before setContentView, since Android rejects feature requests
     * once content is added. setLayout runs after it so that the window itself, not only the empty
     * RelativeLayout, fills the screen.
     */
    fun setFullScreenDialog(context: Context): Dialog {
        val rl = RelativeLayout(context)
        rl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(context, R.style.AppTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rl)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        dialog!!.window!!.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * Same steps as setFullScreenDialog, but the window wraps its content and has a transparent
     * background.
     */
    fun setScreenDialog(context: Context): Dialog {
        val rl = RelativeLayout(context)
        rl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(context, R.style.AppTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rl)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * The fragment's class simple name is its tag, so an earlier dialog of the same class found in
     * the manager is removed in the same transaction before the new one is added. addToBackStack
     * lets Back undo the whole transaction, and show() commits it.
     */
    fun showDialogFragment(activity: AppCompatActivity, fragment: DialogFragment) {
        try {
            var fm = activity.supportFragmentManager.beginTransaction()
            var fd =
                activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
            if (fd != null) {
                fm.remove(fd)
            }
            fm.addToBackStack(null)
            fragment.show(fm, fragment.javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()

            Log.e("AlertDialogUtil", "showDialogFragment : ${e.message} ")
        }

    }

}
