/*
 * Lets a user ask for a password reset by email and links to registration. A tap on the submit
 * view checks the trimmed email and passes it to the view model's requestPassword. The activity
 * then reacts to statuses pushed through forgotPassLiveData: it shows progress, shows a
 * confirmation dialog that closes the screen, or shows the server message. onCreate registers the
 * observer before the click listeners, so an observer is in place before any request can start.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityForgotPasswordBinding
import com.fennotra.mind.databinding.DialogForgotPwdBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.viewmodels.LoginViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as its own View.OnClickListener, so both clickable views share one onClick, which tells
 * them apart by comparing view instances.
 */
class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>(ActivityForgotPasswordBinding::inflate),
    View.OnClickListener {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is scoped to the activity
     * and is kept across configuration changes.
     */
    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan()
        setResponseViewModel()
        rootView.tvForgorPwd.setOnClickListener(this)
        rootView.imgForgotBack.setOnClickListener(this)
    }

    private fun setResponseViewModel() {

        // Observed with the activity as lifecycle owner, so no updates arrive after it is
        // destroyed. Status "0" shows progress, "1" leads to the success dialog and "2" to the
        // failure message; any other value is ignored and leaves the progress indicator as it was.
        loginViewModel.forgotPassLiveData.observe(this) {

            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    showForgotPasswordDialog()
                }

                "2" -> {
                    hideProgress()
                    // The message is nullable, so a failure without one hides progress and shows
                    // nothing else.
                    it.message?.let { it1 -> showShortToast(it1) }
                }
            }
        }
    }

    private fun setSpan() {

        // The clickable, highlighted part of the text starts at index 18
        val spannableTermCondition = SpannableString(getString(R.string.span_create_account))
        // The span range runs from 18 to the end, so the string resource needs at least 18
        // characters or setSpan throws IndexOutOfBoundsException; a 30-character string, for
        // example, gets characters 18 to 29 linked.
        spannableTermCondition.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@ForgotPasswordActivity, RegistrationActivity::class.java))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Drops the default link underline, while the colour and bold spans below
                    // still style the same range.
                    ds.isUnderlineText = false
                }
            }, 18, spannableTermCondition.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableTermCondition.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            18, spannableTermCondition.length, 0
        )

        spannableTermCondition.setSpan(
            StyleSpan(Typeface.BOLD), 18,
            spannableTermCondition.length, 0
        )

        rootView.tvCreateAccountForgot.text = spannableTermCondition
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        rootView.tvCreateAccountForgot.movementMethod = LinkMovementMethod.getInstance()
        // Hides the background highlight that would otherwise flash over the tapped span.
        rootView.tvCreateAccountForgot.highlightColor = Color.TRANSPARENT
    }

    override fun onClick(view: View) {

        when (view) {
            rootView.tvForgorPwd -> {
                KeyboardUtils.hideKeyboard(this, rootView.edForgotEmail)
                // The email is trimmed both for validation and for the request, so leading or
                // trailing spaces don't cause a rejection.
                if (!FormValidationUtils.isValidEmail(rootView.edForgotEmail.text.toString().trim())) {
                    rootView.edForgotEmail.requestFocus()
                    showSnackbar(
                        rootView.edForgotEmail,
                        getString(R.string.error_invalid_email), SnackbarUtils.SnackbarType.WARNING
                    )
                } else {
                    loginViewModel.requestPassword(rootView.edForgotEmail.text.toString().trim())
                }
            }

            // The back arrow only finishes, whereas system back goes through onBackPressed and
            // reopens login.
            rootView.imgForgotBack -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The clear flags empty the task, so LaunchLoginActivity becomes the only screen and back
        // from it has nothing beneath.
        val intent = Intent(this, LaunchLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun subscriptionUpdated() {

    }

    private fun showForgotPasswordDialog() {

        val binding = DialogForgotPwdBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialogUtil.createCustomAlertDialog(this, binding.root)
        binding.txtDialogMessage.text = getString(R.string.msg_forgot_pwd)
        // Not cancelable, so the Okay button is the only way out; it dismisses the dialog and
        // finishes the activity.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvOkay.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
}
