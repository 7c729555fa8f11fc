/*
 * Login screen that checks an email and password, sends them through LoginViewModel, and routes
 * the user according to the result. onCreate sets up the two link texts, registers the result
 * observer and wires the sign-in and back taps. A sign-in tap, or the keyboard's Done action, goes
 * through onClick and isValidForm before loginViewModel.login runs. Each status emitted by
 * loginLiveData is handled in setResponseViewModel: it stores the session and moves on, shows a
 * message, or returns to LaunchLoginActivity. Back navigation also ends on LaunchLoginActivity,
 * with the task cleared.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityLogin2Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.network.Status
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.LoginViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<ActivityLogin2Binding>(ActivityLogin2Binding::inflate),
    View.OnClickListener {

    /**
     * Koin resolves the view model lazily, on first access, which happens when
     * setResponseViewModel runs in onCreate.
     */
    private val loginViewModel by viewModel<LoginViewModel>()

    override fun subscriptionUpdated() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan()
        setResponseViewModel()

        rootView.tvSignIn.setOnClickListener(this)
        rootView.imgLogin2Back.setOnClickListener(this)

        // Returning false leaves the editor's own handling of the action in place, so the Done key
        // still behaves normally after the click is triggered.
        rootView.edLoginPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick sends the Done action through onClick, so it gets the same keyboard
                // hiding and validation as tapping the sign-in button.
                rootView.tvSignIn.performClick()
            }
            false
        }

    }

    private fun setResponseViewModel() {
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started and the observer is removed when it is destroyed.
        loginViewModel.loginLiveData.observe(this, Observer { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    val loginResponse: LoginResponse? = response.results
                    // The block ends with finishAffinity(), which returns Unit and not null, so
                    // the toast after the elvis shows only when results is null.
                    loginResponse?.let {
                        // The session is created first, and then the token and the pin and
                        // biometric lock flags are written on top of it.
                        Session.createSession(it)
                        Session.updateApiToken(it.token)
                        Session.updatePinStatus(it.pin_lock_status, it.biometric_lock_status)
                        // Only the exact value 1 opens MainActivity with the task cleared; 0 or
                        // any other value opens IntroducationHome instead.
                        if (it.isOnboardingDone == 1) {
                            val intent = Intent(this, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, IntroducationHome::class.java)
                            startActivity(intent)
                        }
                        // Closes this activity and the ones below it with the same affinity, so
                        // Back from the next screen does not return to login.
                        finishAffinity()
                    } ?: showToast(
                        this,
                        resources.getString(R.string.ops_something_went_wrong)
                    )

                }

                Status.ERROR -> {
                    hideProgress()
                    response.message?.let {
                        showShortToast(it)
                    }
                }

                // A timeout shows any message and then starts LaunchLoginActivity in a cleared
                // task, unlike ERROR, which keeps the user on this screen.
                Status.TIMEOUT -> {
                    hideProgress()
                    response.message?.let {
                        showShortToast(it)
                    }
                    val intent = Intent(this, LaunchLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }

                else -> {

                }
            }
        })
    }

    private fun setSpan() {
        val forgotPw = SpannableString(getString(R.string.forgot_password))
        val clickForgotPwd = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The default drawing applies link styling, including the underline, and only the
                // underline is turned off here.
                ds.isUnderlineText = false
            }
        }

        // The whole forgot-password text is a single link to ForgotPasswordActivity.
        forgotPw.setSpan(clickForgotPwd, 0, forgotPw.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        forgotPw.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            0,
            forgotPw.length,
            0
        )
        val alreadyAccount = SpannableString(getString(R.string.span_create_account))

        val clickCreateAccount = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        RegistrationActivity::class.java
                    )
                )

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Only the characters from offset 18 to the end become the link; the resource string must
        // be at least 18 characters long, or setSpan throws.
        alreadyAccount.setSpan(
            clickCreateAccount,
            18,
            alreadyAccount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        alreadyAccount.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            18,
            alreadyAccount.length,
            0
        )


        alreadyAccount.setSpan(StyleSpan(Typeface.BOLD), 18, alreadyAccount.length, 0);

        rootView.tvForgotPwd.text = forgotPw
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan.onClick.
        rootView.tvForgotPwd.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the tapped span from being drawn with a colored
        // background.
        rootView.tvForgotPwd.highlightColor = Color.TRANSPARENT



        rootView.tvCreateAccountlogin.text = alreadyAccount
        rootView.tvCreateAccountlogin.movementMethod = LinkMovementMethod.getInstance()
        rootView.tvCreateAccountlogin.highlightColor = Color.TRANSPARENT

    }

    override fun onClick(view: View) {

        if (view == rootView.tvSignIn) {
            // The keyboard is hidden before validation, so it also closes when the form fails the
            // checks.
            KeyboardUtils.hideKeyboard(this, rootView.tvSignIn)

            if (isValidForm()) {
                val login = LoginRequest()
                // Both values are trimmed here, just as isValidForm trims them, so the text that
                // is sent is the same text that was checked.
                login.email = rootView.edLoginEmail.text.toString().trim()
                login.password = rootView.edLoginPassword.text.toString().trim()
                loginViewModel.login(login)
            }

        } else if (view == rootView.imgLogin2Back) {
            onBackPressed()
        }
    }

    /**
     * The checks run in a fixed order: email, then isValidText on the password, then
     * isValidPassword. Only the first failing check focuses its field and shows a warning
     * snackbar, so an invalid email together with a bad password reports only the email.
     */
    private fun isValidForm(): Boolean {
        if (!FormValidationUtils.isValidEmail(rootView.edLoginEmail.text.toString().trim())) {
            rootView.edLoginEmail.requestFocus()
            showSnackbar(
                rootView.edLoginEmail,
                getString(R.string.error_invalid_email),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        } else if (!FormValidationUtils.isValidText(rootView.edLoginPassword.text.toString().trim())) {
            rootView.edLoginPassword.requestFocus()
            showSnackbar(
                rootView.edLoginPassword,
                getString(R.string.error_empty_password),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        } else if (!FormValidationUtils.isValidPassword(rootView.edLoginPassword.text.toString().trim())) {
            rootView.edLoginPassword.requestFocus()
            showSnackbar(
                rootView.edLoginPassword,
                getString(R.string.password8charrcater),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the default back handling, LaunchLoginActivity is started in a cleared task, so
        // both the system back action and the back image end on that screen.
        super.onBackPressed()
        val intent = Intent(this, LaunchLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
