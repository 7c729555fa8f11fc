/*
 * Shows a full-height bottom sheet where the user enters the old password, a new one and the new
 * one again, then sends a change-password request. A click on the reset label runs isValid, which
 * fills the shared loginRequest, and then calls the view model's changePass. The result comes back
 * through changePasswordLiveData, whose observer drives the progress dialog, toasts, closing the
 * sheet or the listener's session-expiry callback. initView registers the observer before the
 * click listeners, so it is in place before any request can be sent.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentChangePasswordBinding
import com.fennotra.mindNew.model.ChangePasswordRequest
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.LoginViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class ChangePasswordSheet(
    var listener: BottomSheetListener? = null,
) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Every later access uses !!, so the methods below must only run after
     * the view has been inflated.
     */
    private var fragmentChangePasswordBinding: FragmentChangePasswordBinding? = null
    var progressDialog: ProgressDialog? = null
    /**
     * One request object is kept for the sheet's life. isValid overwrites old_password and
     * confirm_password on each passing check, and changePass receives this same instance.
     */
    private val loginRequest = ChangePasswordRequest()
    /**
     * Koin resolves this lazily on first access, which happens in setObserver.
     */
    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs each time the dialog is shown, so the layout helper gets a dialog that
        // is already on screen rather than one that has only been built.
        dialog.setOnShowListener { it ->
            val bottomSheetDialog = it as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentChangePasswordBinding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return fragmentChangePasswordBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {

        setObserver()
        fragmentChangePasswordBinding!!.imgPassOld.setOnClickListener(this)
        fragmentChangePasswordBinding!!.imgPassNew.setOnClickListener(this)
        fragmentChangePasswordBinding!!.imgPassRe.setOnClickListener(this)
        fragmentChangePasswordBinding!!.tvResetPassword.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view == fragmentChangePasswordBinding!!.imgPassOld) {
            // The icon is toggled first, so its new selected state decides the masking. Selected
            // clears the transformation and shows plain text; unselected masks again. For example,
            // a first tap on an unselected icon reveals the old password and a second tap hides
            // it.
            view.isSelected = !view.isSelected
            if (!view.isSelected) {
                fragmentChangePasswordBinding!!.edtOldPass.transformationMethod = PasswordTransformationMethod()
            } else {
                fragmentChangePasswordBinding!!.edtOldPass.transformationMethod = null
            }
        } else if (view == fragmentChangePasswordBinding!!.imgPassNew) {
            // Same toggle as for the old password, applied to the new-password field.
            view.isSelected = !view.isSelected
            if (!view.isSelected) {
                fragmentChangePasswordBinding!!.edtNewPass.transformationMethod = PasswordTransformationMethod()
            } else {
                fragmentChangePasswordBinding!!.edtNewPass.transformationMethod = null
            }
        } else if (view == fragmentChangePasswordBinding!!.imgPassRe) {
            // Same toggle, applied to the retyped-password field.
            view.isSelected = !view.isSelected
            if (!view.isSelected) {
                fragmentChangePasswordBinding!!.edtRetypeNewPass.transformationMethod = PasswordTransformationMethod()
            } else {
                fragmentChangePasswordBinding!!.edtRetypeNewPass.transformationMethod = null
            }
        } else if (view == fragmentChangePasswordBinding!!.tvResetPassword) {
            // Nothing is sent when validation fails, because isValid has already shown the reason.
            if (isValid()) {
                loginViewModel.changePass(loginRequest)
            }
        }
    }

    private fun setObserver(){
        // The fragment itself is the lifecycle owner, so updates arrive while the fragment is
        // started. Statuses other than the four below are ignored.
        loginViewModel.changePasswordLiveData.observe(this) {
            // Status codes: "0" loading, "1" success, "2" error, "3" session expired
            when (it.status) {
                "0" -> showProgress(getString(R.string.progress_please_wait), false)
                "1" -> {
                    hideProgress()
                    context?.showToast(it.message)
                    // Success is the only status that closes the sheet, and it does so after the
                    // toast.
                    dismiss()
                }

                "2" -> {
                    hideProgress()
                    // An error keeps the sheet open with the entered values so the user can retry.
                    // A null message shows no toast.
                    it.message?.let { it1 -> context?.showToast(it1) }
                }

                "3" -> {
                    // The progress dialog is closed and session expiry is handed to the listener;
                    // this sheet is not closed here.
                    hideProgress()
                    // With no listener set, this status only hides the progress dialog.
                    listener?.sessionExpire()
                }
            }
        }
    }

    fun showProgress(msg: String, isCancelable: Boolean) {
        if (progressDialog != null) {
            // Any dialog still showing is closed before the reference is replaced, so repeated
            // loading statuses do not stack dialogs.
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
        // requireActivity throws if the sheet is no longer attached to an activity.
        progressDialog = ProgressDialogUtils.createProgressDialog(requireActivity(), "", msg, isCancelable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        if (progressDialog != null) {
            // The reference is kept after dismissing, and the next showProgress replaces it.
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
    }

    private fun isValid(): Boolean {
        // Checks run in field order: old, then new, then retyped. Each field is first checked with
        // isValidPassword on the raw text, then with isValidPasswordLength and 8 on the trimmed
        // text. The first failure shows its message, moves focus to that field where applicable
        // and returns false, so later fields are not checked.
        if (FormValidationUtils.isValidPassword(
                fragmentChangePasswordBinding!!.edtOldPass.text.toString()
            )
        ) {
            if (FormValidationUtils.isValidPasswordLength(
                    fragmentChangePasswordBinding!!.edtOldPass.text.toString().trim(),
                    8
                )
            ) {

                if (FormValidationUtils.isValidPassword(fragmentChangePasswordBinding!!.edtNewPass.text.toString())) {
                    if (FormValidationUtils.isValidPasswordLength(
                            fragmentChangePasswordBinding!!.edtNewPass.text.toString().trim(),
                            8
                        )
                    ) {

                        if (FormValidationUtils.isValidPassword(fragmentChangePasswordBinding!!.edtRetypeNewPass.text.toString())) {
                            if (FormValidationUtils.isValidPasswordLength(
                                    fragmentChangePasswordBinding!!.edtRetypeNewPass.text.toString().trim(),
                                    8
                                )
                            ) {

                                val newPasswordValue: String = fragmentChangePasswordBinding!!.edtNewPass.text.toString().trim()
                                val reTypePasswordValue: String = fragmentChangePasswordBinding!!.edtRetypeNewPass.text.toString().trim()
                                // The match compares trimmed values, but the values stored below
                                // are untrimmed. For example, new "abcd1234" and retyped "abcd1234
                                // " pass here, and confirm_password then keeps the trailing space.
                                if (FormValidationUtils.isValidRePassword(newPasswordValue, reTypePasswordValue)) {

                                    // The request is filled only when every check passes, so a
                                    // failed attempt leaves the values from the last passing one
                                    // in place.
                                    loginRequest.old_password =  fragmentChangePasswordBinding!!.edtOldPass.text.toString()
                                    loginRequest.confirm_password =  fragmentChangePasswordBinding!!.edtRetypeNewPass.text.toString()
                                    return true

                                } else {

                                    // A mismatch is the only failure that does not move focus to a
                                    // field.
                                    context?.showToast(getString(R.string.error_mismatch_password))
                                    return false
                                }

                            } else {

                                fragmentChangePasswordBinding!!.edtRetypeNewPass.requestFocus()
                                context?.showToast(getString(R.string.password8charrcater))
                                return false
                            }
                        } else {

                            fragmentChangePasswordBinding!!.edtRetypeNewPass.requestFocus()
                            context?.showToast(getString(R.string.error_invalid_re_password))
                            return false
                        }

                    } else {

                        fragmentChangePasswordBinding!!.edtNewPass.requestFocus()
                        context?.showToast(getString(R.string.password8charrcater))
                        return false
                    }
                } else {

                    fragmentChangePasswordBinding!!.edtNewPass.requestFocus()
                    context?.showToast(getString(R.string.error_new_password))
                    return false
                }
            } else {

                fragmentChangePasswordBinding!!.edtOldPass.requestFocus()
                context?.showToast(getString(R.string.password8charrcater))
                return false
            }
        } else {

            fragmentChangePasswordBinding!!.edtOldPass.requestFocus()
            context?.showToast(getString(R.string.error_old_password))
            return false
        }
    }
}
