/*
 * Shows a full-height bottom sheet where the user types feedback and sends it through
 * SettingViewModel.giveFeedback. initView first registers an observer on feedbackLiveData, then
 * wires the send button and the text field's touch handling. Each status the view model posts
 * drives the one shared progressDialog through showProgress and hideProgress, shows toasts, closes
 * the sheet on success and tells the optional listener when the session expires. The binding is
 * set in onCreateView and read with !! afterwards, so initView may only run once the view exists,
 * as onViewCreated ensures.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentGiveFeedbackBinding
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * listener may be null; then a session expiry only hides the progress dialog.
 */
class GiveFeedBackFeatureSheet(
    var listener: BottomSheetListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; every later read uses !!, so it must be set before initView runs.
     */
    private var fragmentGiveFeedbackBinding: FragmentGiveFeedbackBinding? = null
    /**
     * Holds at most one dialog; showProgress replaces it, while hideProgress dismisses it but
     * keeps the reference.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Resolved through Koin on first use, which is the observe call in setObserver.
     */
    private val settingViewModel: SettingViewModel by lazy {
        getViewModel<SettingViewModel>()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs each time the dialog is shown, handing it to LayoutUtils.setupFullHeight together
        // with the activity.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentGiveFeedbackBinding = FragmentGiveFeedbackBinding.inflate(inflater, container, false)
        return fragmentGiveFeedbackBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        // The observer is registered before the button can send anything.
        setObserver()
        fragmentGiveFeedbackBinding!!.tvSend.setOnClickListener {
            // Only text of length zero is rejected; whitespace such as "  " has length 2 and is
            // sent as typed.
            if (fragmentGiveFeedbackBinding!!.etFeedback.text.toString().isEmpty()) {
                context?.showToast(getString(R.string.msg_empty_feedback))
            } else {
                settingViewModel.giveFeedback(fragmentGiveFeedbackBinding!!.etFeedback.text.toString(), null)
            }
        }
        fragmentGiveFeedbackBinding!!.etFeedback.setOnTouchListener { v, event ->
            if (fragmentGiveFeedbackBinding!!.etFeedback.hasFocus()) {
                // While the field has focus, the parent is asked not to intercept, so a drag
                // inside the field reaches it instead of moving the sheet.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // For this action the request is lifted again and the event is consumed.
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false lets the EditText handle the touch itself, so typing and cursor
            // placement still work.
            return@setOnTouchListener false
        }
    }


    private fun setObserver() {
        // The fragment is the lifecycle owner, so delivery stops once the fragment is destroyed.
        settingViewModel.feedbackLiveData.observe(this, {
            when (it.status) {
                // loading
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                // success
                "1" -> {
                    hideProgress()
                    context?.showToast(it.message)
                    // Only success closes the sheet; after an error the typed text stays so it can
                    // be sent again.
                    dismiss()
                }

                // error
                "2" -> {
                    hideProgress()
                    context?.showToast(it.message)
                }

                // session expired
                "3" -> {
                    hideProgress()
                    // The sheet stays open; the listener decides what follows.
                    listener?.sessionExpire()
                }
            }
        })
    }

    fun showProgress(msg: String, canceable: Boolean) {
        // A showing dialog is dismissed first, so two loading statuses in a row do not stack two
        // dialogs.
        if (progressDialog?.isShowing == true)
            progressDialog?.dismiss()
        // The title is empty and canceable is passed through; setObserver passes false.
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, canceable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        // Does nothing when no dialog was created or it is already hidden.
        if (progressDialog?.isShowing == true)
            progressDialog?.dismiss()
    }
}
