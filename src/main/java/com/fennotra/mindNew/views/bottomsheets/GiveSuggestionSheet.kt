/*
 * Shows a full-height bottom sheet where the user types a suggestion and sends it through
 * SettingViewModel.giveSuggestion. initView registers an observer on suggestionLiveData, then
 * wires the send button and the text field's touch handling. The observer maps each status to
 * progress, toast and close actions on one shared progressDialog, and reports to the optional
 * listener both on success and on session expiry. The binding is created in onCreateView and read
 * with !! later, so initView depends on onViewCreated calling it after the view exists.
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
import com.fennotra.mind.databinding.FragmentGiveSuggestionBinding
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * With a null listener, neither a successful close nor a session expiry is reported anywhere.
 */
class GiveSuggestionSheet(
    var listener: BottomSheetListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Created in onCreateView; the !! reads in initView rely on that order.
     */
    private var giveSuggestionBinding: FragmentGiveSuggestionBinding? = null
    /**
     * Only one dialog is kept; showProgress swaps in a new one and hideProgress only dismisses it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Koin supplies the view model the first time setObserver touches it.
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

        // On every show the dialog is passed to LayoutUtils.setupFullHeight with the activity.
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
        giveSuggestionBinding = FragmentGiveSuggestionBinding.inflate(inflater, container, false)
        return giveSuggestionBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        // Observing starts before the button is wired.
        setObserver()
        giveSuggestionBinding!!.tvSend.setOnClickListener {
            // An empty field is rejected, but text of only spaces still counts as non-empty and is
            // sent.
            if (giveSuggestionBinding!!.etFeedback.text.toString().isEmpty()) {
                context?.showToast(getString(R.string.msg_empty_feedback))
            } else {
                settingViewModel.giveSuggestion(giveSuggestionBinding!!.etFeedback.text.toString())
            }
        }
        giveSuggestionBinding!!.etFeedback.setOnTouchListener { v, event ->
            if (giveSuggestionBinding!!.etFeedback.hasFocus()) {
                // With focus held, the parent stops intercepting touches, so dragging inside the
                // field does not drag the sheet.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // On this action interception is allowed again and the event is consumed.
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            // false leaves normal EditText handling of the touch in place.
            return@setOnTouchListener false
        }
    }


    private fun setObserver() {
        // Tied to the fragment's lifecycle, so no updates arrive after it is destroyed.
        settingViewModel.suggestionLiveData.observe(this, {
            when (it.status) {
                // loading
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                // success
                "1" -> {
                    hideProgress()
                    context?.showToast(it.message)
                    // The listener hears bottomSheetClosed only on this path, before dismiss;
                    // other ways of closing do not call it.
                    listener?.bottomSheetClosed()
                    dismiss()
                }

                // error
                "2" -> {
                    hideProgress()
                    // The sheet stays open with the text intact so the user can retry.
                    context?.showToast(it.message)
                }

                // session expired
                "3" -> {
                    hideProgress()
                    // No dismiss here; closing is left to the listener.
                    listener?.sessionExpire()
                }
            }
        })
    }

    fun showProgress(msg: String, canceable: Boolean) {
        // Any dialog already showing is dismissed first, so repeated loading statuses leave a
        // single dialog.
        if (progressDialog?.isShowing == true)
            progressDialog?.dismiss()
        // An empty title is used, and setObserver passes false for canceable.
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, canceable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        // Safe to call repeatedly: it does nothing when the dialog is null or already hidden.
        if (progressDialog?.isShowing == true)
            progressDialog?.dismiss()
    }
}
