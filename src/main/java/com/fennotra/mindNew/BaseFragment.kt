/*
 * Provides a base class for fragments built on view binding. onCreateView runs the inflate
 * function given to the constructor and stores the result in rootView, which subclasses can read
 * only after that point. It also offers shared UI helpers: toasts, snackbars, one progress dialog
 * that is replaced on each use, a status-bar style, and a dim overlay that is added and later
 * found again by its tag. destroyLoginSession calls hideProgress, clears Session and calls
 * deactivateAlarm, then replaces the task with the login screen.
 */
package com.fennotra.mindNew

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fennotra.mind.R
import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.utils.DisplayUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import org.koin.android.ext.android.inject

abstract class BaseFragment<VB: ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> (VB)
) : Fragment() {

    abstract fun subscriptionUpdated()

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getRootView() below; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("rootViewBinding")
    lateinit var rootView: VB
    fun getRootView() = rootView

    var progressDialog: ProgressDialog? = null
    /**
     * The tracker is resolved from Koin on first access, and the getter is renamed to avoid
     * clashing with getTracker().
     */
    @get:JvmName("trackerInstance")
    val tracker: AnalyticTrackers by inject()
    fun getTracker() = tracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false keeps the binding from attaching the view to container, because the
        // fragment framework adds the returned root itself.
        rootView = inflate.invoke(layoutInflater, container, false)
        return rootView.root
    }

    fun showShortToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }


    /**
     * The progress dialog is hidden and the session and alarms are cleared before the login screen
     * starts, so nothing from the old session is left running.
     */
    fun destroyLoginSession(isDisplayMsg: Boolean) {
        hideProgress()
        if (isDisplayMsg)
            showShortToast("Session expired. Please Login again!")
        Session.clearSession()
        deactivateAlarm()

        val intent = Intent(requireActivity(), LaunchLoginActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK; together they empty the current task, so
        // Back cannot return to the signed-in screens.
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    fun deactivateAlarm() {
        AlarmSetter.deActivateAlarms(requireContext(), 512)
        AlarmSetter.deActivateAlarms(requireContext(), 505)
    }

    /**
     * The host activity must be an AppCompatActivity, or the cast throws ClassCastException; a
     * type with no matching branch shows nothing.
     */
    fun showSnackbar(view: View, msg: String, type: SnackbarUtils.SnackbarType) {
        when(type) {
            SnackbarUtils.SnackbarType.SUCCESS -> {
                SnackbarUtils.success(requireActivity() as AppCompatActivity, view, msg)
            }
            SnackbarUtils.SnackbarType.WARNING -> {
                SnackbarUtils.warning(requireActivity() as AppCompatActivity, view, msg)
            }
            SnackbarUtils.SnackbarType.ERROR -> {
                SnackbarUtils.error(requireActivity() as AppCompatActivity, view, msg)
            }
            else -> {}
        }
    }



    /**
     * Any dialog still showing is dismissed before a new one is created, because progressDialog
     * holds only the most recent dialog.
     */
    fun showProgress(msg: String, cancelable: Boolean) {
        if(progressDialog != null)
        {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, cancelable)
        progressDialog!!.show()
    }

    /**
     * This does nothing when no dialog exists or none is showing, and it leaves progressDialog
     * set.
     */
    fun hideProgress() {
        if(progressDialog != null)
        {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * The light-status-bar flag is ORed into the existing flags so the others are kept; the host
     * must be a BaseActivity, and nothing changes below API 23.
     */
    fun setLightStatusBarWhite() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Get the current window's decor view
            var flags = (activity as BaseActivity<*>).window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            (activity as BaseActivity<*>).window.decorView.systemUiVisibility = flags
            (activity as BaseActivity<*>).window.statusBarColor =
                (activity as BaseActivity<*>).getColor(R.color.white)
        }
    }

    /**
     * Each call adds another overlay, and removeDimOverlay removes one overlay per call; elevation
     * is given in dp and converted to pixels, so with elevation 4 it sits above siblings with
     * lower elevation.
     */
    fun addDimOverlay(parentView: ViewGroup, elevation: Int) {
        val overlay = FrameLayout(requireContext()).apply {
            tag = "dimOverlay"
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Swallow clicks so the views beneath the overlay stay untouched
            setOnClickListener {  }
            // Alpha 0x88 (136 of 255) gives black at about 53% opacity.
            setBackgroundColor(Color.parseColor("#88000000"))
            this.elevation = DisplayUtils.convertDpToPixel(elevation, requireContext()).toFloat()
        }
        parentView.addView(overlay)
    }

    fun removeDimOverlay(parentView: ViewGroup) {
        // When no view carries the tag, the result is null and nothing is removed.
        val overlay = parentView.findViewWithTag<FrameLayout>("dimOverlay")
        overlay?.let { parentView.removeView(overlay) }
    }

    
    
}
