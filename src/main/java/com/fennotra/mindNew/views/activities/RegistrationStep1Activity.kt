/*
 * Both the Next button and the keyboard's Done action validate the form and then ask the view
 * model to check the email. The answer arrives asynchronously through emailLiveData, whose
 * observer is set up in onCreate. That observer shows progress while loading, opens step 2 when
 * the email is free, or shows the server's message on error. The email and password are read from
 * the fields again at each of these points rather than stored.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityRegistrationStep1Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.viewmodels.SignUpViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Sign-up with email, first step: the email and password. The email is checked with check/email;
 * only a free email ("1") goes on to RegistrationStep2Activity, which takes the name and age and
 * sends the sign-up with the "signupModel" bundle given here.
 */
class RegistrationStep1Activity :
    BaseActivity<ActivityRegistrationStep1Binding>(ActivityRegistrationStep1Binding::inflate),
    View.OnClickListener {

    /**
     * Supplied by Koin and tied to this activity.
     */
    private val signUpViewModel: SignUpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan(rootView.tvLogin, rootView.tvmsgTerms)
        // The observer is registered before any click can call checkEmail.
        setResponseViewModel()

        rootView.tvNextStep.setOnClickListener(this)
        rootView.imgRegistrationStep1Back.setOnClickListener(this)

        // Done on the password field goes through the same checks as the Next button.
        rootView.edRegPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Routes through onClick, so the same validation and keyboard hiding apply.
                rootView.tvNextStep.performClick()
            }
            // Returning false lets the default handling of the IME action run as well.
            false
        }
    }

    // Resource status: "0" loading, "1" email is free, "2" error (e.g. the email is taken)
    private fun setResponseViewModel() {
        // The activity is the lifecycle owner, so updates are delivered only while it is started.
        signUpViewModel.emailLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    val signupModel = Bundle().apply {
                        // The fields are read again when the answer arrives, so any edits made
                        // while waiting are what step 2 receives.
                        putString("email", rootView.edRegEmail.text.toString().trim())
                        putString("password", rootView.edRegPassword.text.toString().trim())
                        putString("forapi", "signup")
                    }
                    startActivity(
                        Intent(this, RegistrationStep2Activity::class.java)
                            .putExtra("signupModel", signupModel)
                    )
                }

                "2" -> {
                    hideProgress()
                    // When the error has no message, the only visible effect is that the progress
                    // is hidden.
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        if (view == rootView.tvNextStep) {
            // The keyboard is hidden before validation, whether or not the form passes.
            KeyboardUtils.hideKeyboard(this, rootView.tvNextStep)
            // Nothing is sent unless every check passes; a failure focuses its field and warns.
            if (isValidForm()) {
                signUpViewModel.checkEmail(rootView.edRegEmail.text.toString().trim())
            }
        } else if (view == rootView.imgRegistrationStep1Back) {
            // The back arrow behaves like the system back button.
            onBackPressed()
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one warning shows: first the
     * email, then a non-empty password, then the password rule.
     */
    private fun isValidForm(): Boolean {
        val email = rootView.edRegEmail.text.toString().trim()
        val password = rootView.edRegPassword.text.toString().trim()
        if (!FormValidationUtils.isValidEmail(email)) {
            rootView.edRegEmail.requestFocus()
            showSnackbar(
                rootView.edRegEmail,
                getString(R.string.error_invalid_email),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        } else if (!FormValidationUtils.isValidText(password)) {
            rootView.edRegPassword.requestFocus()
            showSnackbar(
                rootView.edRegPassword,
                getString(R.string.error_empty_password),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        } else if (!FormValidationUtils.isValidPassword(password)) {
            rootView.edRegPassword.requestFocus()
            showSnackbar(
                rootView.edRegPassword,
                getString(R.string.password8charrcater),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        }
        return true
    }

    override fun subscriptionUpdated() {
    }
}
