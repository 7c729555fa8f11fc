package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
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

    private val signUpViewModel: SignUpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan()
        setResponseViewModel()

        rootView.tvNextStep.setOnClickListener(this)
        rootView.imgRegistrationStep1Back.setOnClickListener(this)

        // Done on the password field goes through the same checks as the Next button.
        rootView.edRegPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                rootView.tvNextStep.performClick()
            }
            false
        }
    }

    // Resource status: "0" loading, "1" email is free, "2" error (e.g. the email is taken)
    private fun setResponseViewModel() {
        signUpViewModel.emailLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    val signupModel = Bundle().apply {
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
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }
            }
        }
    }

    // The span offsets are character positions inside the string resources, as on
    // RegistrationActivity, which shows the same two texts.
    private fun setSpan() {
        val signIn = SpannableString(getString(R.string.span_already_account))
        val signInClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegistrationStep1Activity, LoginHomeScreen::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        signIn.setSpan(signInClickableSpan, 25, signIn.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        signIn.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            25,
            signIn.length,
            0
        )
        signIn.setSpan(StyleSpan(Typeface.BOLD), 25, signIn.length, 0)
        rootView.tvLogin.text = signIn
        rootView.tvLogin.movementMethod = LinkMovementMethod.getInstance()
        rootView.tvLogin.highlightColor = Color.TRANSPARENT

        val msgTerms = SpannableString(getString(R.string.msg_accept_terms) + " ")
        val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegistrationStep1Activity, TermsCondtionActivity::class.java))
                animateEnterTransition()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        msgTerms.setSpan(termsClickableSpan, 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        msgTerms.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            32,
            48,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val policyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegistrationStep1Activity, PrivacyPolicyActivity::class.java))
                animateEnterTransition()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The link stops before the trailing space added to the text.
        msgTerms.setSpan(policyClickableSpan, 53, msgTerms.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        msgTerms.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            53,
            msgTerms.length - 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        rootView.tvmsgTerms.text = msgTerms
        rootView.tvmsgTerms.movementMethod = LinkMovementMethod.getInstance()
        rootView.tvmsgTerms.highlightColor = Color.TRANSPARENT
    }

    override fun onClick(view: View) {
        if (view == rootView.tvNextStep) {
            KeyboardUtils.hideKeyboard(this, rootView.tvNextStep)
            // Nothing is sent unless every check passes; a failure focuses its field and warns.
            if (isValidForm()) {
                signUpViewModel.checkEmail(rootView.edRegEmail.text.toString().trim())
            }
        } else if (view == rootView.imgRegistrationStep1Back) {
            onBackPressed()
        }
    }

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
