/*
 * Collects a feature suggestion in a bottom sheet, sends it through SettingViewModel.giveFeedback
 * and reacts to the status the view model posts back. initView first registers the status
 * observer, then wires the send button and the feedback field's touch handling. Status updates
 * drive a single progressDialog, which showProgress replaces and hideProgress closes. Success
 * closes the sheet, while session expiry is handed to the listener. The binding is set in
 * onCreateView and read with !! afterwards, so initView only works after the view exists.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentSuggestFeatureBinding
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The listener is used only for session expiry; when it is null that case just hides the progress.
 */
class SuggestFeatureSheet(var listener: BottomSheetListener? = null) : BottomSheetDialogFragment() {
    private var fragmentSuggestFeatureBinding:FragmentSuggestFeatureBinding?=null
    private val settingViewModel: SettingViewModel by viewModel()
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Full height is applied on each show; the cast holds because BottomSheetDialogFragment
        // builds a BottomSheetDialog.
        dialog.setOnShowListener { di: DialogInterface ->
            LayoutUtils.setupFullHeight(
                requireActivity(), (di as BottomSheetDialog)
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentSuggestFeatureBinding = FragmentSuggestFeatureBinding.inflate(
            inflater, container, false
        )
       return fragmentSuggestFeatureBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        setObserver()

        fragmentSuggestFeatureBinding!!.tvSend.setOnClickListener {
            // Only fully empty text is rejected, so whitespace-only text such as "   " is still
            // sent.
            if (fragmentSuggestFeatureBinding!!.etFeedback.text.toString().isEmpty()){
                context?.let { showToast(it, getString(R.string.msg_empty_suggestion)) }
            }else{
                settingViewModel.giveFeedback(null,fragmentSuggestFeatureBinding!!.etFeedback.text.toString())
            }
        }
        // Let the focused feedback field scroll its own text instead of the sheet
        fragmentSuggestFeatureBinding!!.etFeedback.setOnTouchListener { v, event ->
            if (fragmentSuggestFeatureBinding!!.etFeedback.hasFocus()) {
                // While focused, the parent sheet is stopped from taking drags, so the field's
                // text scrolls instead.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // A scroll event gives interception back to the parent and is consumed; every
                    // other action returns false so the field handles it normally.
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                    }
                    else -> return@setOnTouchListener false
                }
            }
            // An unfocused field consumes nothing, so the sheet can still be dragged.
            false
        }



    }

    private fun setObserver() {
        // Status values not listed below are ignored and leave any progress dialog as it is.
        settingViewModel.feedbackLiveData.observe(this) {
            // Status codes: "0" loading, "1" success, "2" error, "3" session expired
            when(it.status){
                "0" -> {
                    showProgress(
                        getString(R.string.progress_please_wait),
                        false
                    )
                }
                "1" -> {
                    hideProgress()
                    context?.let { ctx -> showToast(ctx,it.message) }
                    // Only success closes the sheet; on error it stays open so the text can be
                    // edited and sent again.
                    dismiss()
                }
                "2" -> {
                    hideProgress()
                    context?.let { ctx -> showToast(ctx,it.message) }

                }
                "3" -> {
                    hideProgress()
                    listener?.sessionExpire()
                }

            }
        }
    }

    fun showProgress(msg: String, cancelable: Boolean) {
        // An already showing dialog is closed first, so at most one progress dialog is visible.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        // The loading status passes false for cancelable, so the user cannot close this dialog
        // while the request runs.
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, cancelable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }
}
