/*
 * A pin lock screen that decides whether the user reaches MainActivity. Keypad taps build up a pin
 * of at most four digits in otp, and each digit is drawn into one of four dot images. The next
 * button checks the length and then asks SettingViewModel to verify the pin. The status values on
 * pinVerifyLiveData then show progress, unlock, show a message or end the session. When the stored
 * user has biometric lock enabled, a biometric prompt opens at start, and a successful match
 * unlocks the same way. The forgot-pin button goes through LoginViewModel and opens
 * ForgotPinActivity.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityLockBinding
import com.fennotra.mind.databinding.DialogForgotPwdBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.LoginViewModel
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class LockActivity : BaseActivity<ActivityLockBinding>(ActivityLockBinding::inflate) {
    /**
     * Digits typed so far. It stays null until the first tap, setOtp stops it at four characters,
     * and removeOtp shortens it by one.
     */
    private var otp: String? = null
    /**
     * These are lazy, so Koin resolves each view model the first time setObserver touches it.
     */
    private val settingViewModel by lazy { getViewModel<SettingViewModel>() }
    private val loginViewModel by lazy { getViewModel<LoginViewModel>() }
    /**
     * Both are set only when biometric lock is enabled. Reading them in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        initView()
    }

    fun initView() {
        // Observers are registered before any verify or forgot-pin request can be made, so no
        // status emission is missed.
        setObserver()
        setListeners()
        // Session.user must already be set. The !! throws if it is null.
        if (Session.user!!.biometric_lock_status == 1) {
            biometricPrompt = createBiometricPrompt()
            promptInfo = createPromptInfo()
            // The prompt opens right away. If it is dismissed, the keypad underneath is still
            // usable.
            biometricPrompt.authenticate(promptInfo)

        }
    }

    private fun setObserver() {
        // Status "0" shows a blocking progress dialog, "1" unlocks, "2" shows the server message,
        // and "3" ends the login session instead of showing anything.
        settingViewModel.pinVerifyLiveData.observe(this) {
            when (it.status) {
                "0" -> showProgress(getString(R.string.progress_please_wait), false)
                "1" -> {
                    hideProgress()
                    onUnlock()
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { message -> showShortToast(message) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Only statuses "0", "1" and "2" are handled here. Any other value is ignored.
        loginViewModel.forgotPinLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(
                        getString(R.string.progress_please_wait),
                        false
                    )
                }

                "1" -> {
                    hideProgress()
                    Bundle().apply {
                        // The results are turned into a string through a template, so a null
                        // result is passed on as the text "null".
                        putString("pin", "${it.results}")
                        // ForgotPinActivity gets the nested Bundle under the "bundle" extra, not
                        // as top-level extras.
                        startActivity(Intent(this@LockActivity, ForgotPinActivity::class.java).putExtra("bundle", this))
                    }
                    showToast(this, it.message)
                }

                "2" -> {
                    hideProgress()
                    it.message?.let { message -> showShortToast(message) }
                }
            }
        }
    }

    private fun onUnlock() {
        val intent = Intent(this@LockActivity, MainActivity::class.java)
        // Clearing the task means that pressing back from MainActivity cannot return to this lock
        // screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Null or "" shows the enter-otp toast. A value such as "12" has length 2, which is under 4,
     * so it shows the not-valid toast. Both cases return false, and only four digits pass.
     */
    private fun isValid(): Boolean {
        return when {
            otp.isNullOrEmpty() -> {
                showToast(this, getString(R.string.msg_enter_otp))
                false
            }
            otp!!.length < 4 -> {
                showToast(this, getString(R.string.msg_not_valid_otp))
                false
            }
            else -> {
                true
            }
        }
    }

    override fun subscriptionUpdated() {
    }

    fun setListeners() {
        rootView.apply {
            tvOne.setOnClickListener { setOtp("1") }
            tvTwo.setOnClickListener { setOtp("2") }
            tvThree.setOnClickListener { setOtp("3") }
            tvFour.setOnClickListener { setOtp("4") }
            tvFive.setOnClickListener { setOtp("5") }
            tvSix.setOnClickListener { setOtp("6") }
            tvSeven.setOnClickListener { setOtp("7") }
            tvEight.setOnClickListener { setOtp("8") }
            tvNine.setOnClickListener { setOtp("9") }
            tvZero.setOnClickListener { setOtp("0") }
            tvRemove.setOnClickListener { removeOtp() }
            tvNext.setOnClickListener {
                checkOtp()
            }
            tvForgotPin.setOnClickListener {
                loginViewModel.requestPin(Session.user!!.id)
            }
        }
    }

    /**
     * The request is made only after validation, so verifyPin always gets a non-null pin of four
     * digits.
     */
    private fun checkOtp() {
        if (isValid()) {
          settingViewModel.verifyPin(otp!!)
        }
    }

    /**
     * Worked example: with otp "12", tapping "3" gives "123". The new length is 3, so only dot3 is
     * redrawn, showing a round drawable with the text "3".
     */
    fun setOtp(value: String): Boolean {
        // false when the pin already holds four digits; the last dot is still redrawn
        var added = true
        when {
            otp.isNullOrEmpty() -> {
                otp = value
            }
            otp!!.length >= 4 -> {
                added = false
            }
            else -> {
                otp += value
            }
        }

        // Only the dot at the new length is redrawn. The earlier dots keep the digits drawn on
        // previous taps.
        when (otp?.length) {
            1 -> {
                val drawable = TextDrawable.builder().beginConfig().width(130).height(130).textColor(
                    resources.getColor(R.color.splash_text)
                ).useFont(Typeface.DEFAULT_BOLD).fontSize(140).bold().endConfig()
                    .buildRound("${otp!![0]}", resources.getColor(R.color.window_bg))
                rootView.dot1.setImageDrawable(drawable)
            }
            2 -> {
                val drawable = TextDrawable.builder().beginConfig().width(130).height(130).textColor(
                    resources.getColor(R.color.splash_text)
                ).useFont(Typeface.DEFAULT_BOLD).fontSize(140).bold().endConfig()
                    .buildRound("${otp!![1]}", resources.getColor(R.color.window_bg))
                rootView.dot2.setImageDrawable(drawable)
            }
            3 -> {
                val drawable = TextDrawable.builder().beginConfig().width(130).height(130).textColor(
                    resources.getColor(R.color.splash_text)
                ).useFont(Typeface.DEFAULT_BOLD).fontSize(140).bold().endConfig()
                    .buildRound("${otp!![2]}", resources.getColor(R.color.window_bg))
                rootView.dot3.setImageDrawable(drawable)
            }
            4 -> {
                val drawable = TextDrawable.builder().beginConfig().width(130).height(130).textColor(
                    resources.getColor(R.color.splash_text)
                ).useFont(Typeface.DEFAULT_BOLD).fontSize(140).bold().endConfig()
                    .buildRound("${otp!![3]}", resources.getColor(R.color.window_bg))
                rootView.dot4.setImageDrawable(drawable)
            }
        }
        return added
    }

    /**
     * Taps do nothing while the pin is empty, so repeated deletes cannot underflow the substring.
     */
    fun removeOtp() {
        if (otp.isNullOrEmpty())
            return

        if (otp!!.isNotEmpty())
            // Drops the last digit. For example, "123" becomes "12".
            otp = otp!!.substring(0, otp!!.length - 1)

        // After a removal, every dot from the new length onward is reset to dot_empty. With "12"
        // left, dot3 and dot4 are cleared and dot1 and dot2 keep their digits.
        when (otp!!.length) {
            0 -> {
                rootView.dot1.setImageDrawable(getDrawable(R.drawable.dot_empty))
                rootView.dot2.setImageDrawable(getDrawable(R.drawable.dot_empty))
                rootView.dot3.setImageDrawable(getDrawable(R.drawable.dot_empty))
                rootView.dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
                }
            1 -> {
                rootView.dot2.setImageDrawable(getDrawable(R.drawable.dot_empty))
                rootView.dot3.setImageDrawable(getDrawable(R.drawable.dot_empty))
                rootView.dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
                }
            2 -> {
                rootView.dot3.setImageDrawable(getDrawable(R.drawable.dot_empty))
                rootView.dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
                }
            3 -> rootView.dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
        }
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        // The main executor delivers the callbacks on the UI thread, so onUnlock can start an
        // activity and finish this one directly.
        val executor = ContextCompat.getMainExecutor(this)

        val callback: AuthenticationCallback = object : AuthenticationCallback() {
            // Errors and cancellations, including the negative button, are only passed to super,
            // so the user falls back to the pin keypad.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }
            override fun onAuthenticationSucceeded(
                result: AuthenticationResult,
            ) {
                super.onAuthenticationSucceeded(result)
                // A biometric match skips pin verification and goes through the same unlock path
                // as server status "1".
                onUnlock()
            }
        }
        return BiometricPrompt(this@LockActivity, executor, callback)
    }

    /**
     * Confirmation is not required, so passive biometrics such as face can finish without an extra
     * tap. Because device credentials are not allowed here, BiometricPrompt requires negative
     * button text, and this prompt labels that button as using the app password.
     */
    private fun createPromptInfo(): PromptInfo = PromptInfo.Builder()
        .setTitle("Mind Alcove")
        .setDescription(getString(R.string.prompt_info_description))
        .setConfirmationRequired(false)
        .setNegativeButtonText(getString(R.string.prompt_info_use_app_password))
        .build()

    private fun showForgotPinDialog() {
        val dialogBinding = DialogForgotPwdBinding.inflate(LayoutInflater.from(this@LockActivity))
        val alertDialog: androidx.appcompat.app.AlertDialog =
            AlertDialogUtil.createCustomAlertDialog(
                this@LockActivity,
                dialogBinding.root
            )
        dialogBinding.txtDialogMessage.text = this@LockActivity.getString(R.string.msg_forgot_pin)
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.tvOkay.setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
        alertDialog.show()
    }
}
