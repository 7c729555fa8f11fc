/*
 * Confirms a new PIN: the activity takes the first-entered PIN from the "OTP" extra, lets the user
 * retype up to four digits on an on-screen keypad, and on Next passes the typed value to
 * settingViewModel.setPinLock only if it matches. Digit taps go through setOtp, which grows otp
 * and draws each digit into dot1 to dot4, while removeOtp trims otp and resets trailing dots to
 * the empty image. Results come back through pinLockLiveData, whose status drives the progress
 * dialog, the activity result and finishing. Listeners and the observer are registered only when
 * the extra is present.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.amulyakhare.textdrawable.TextDrawable
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySetPinStep2Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class setPinStep2 : BaseActivity<ActivitySetPinStep2Binding>(ActivitySetPinStep2Binding::inflate) {

    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Digits typed on this screen; null until the first tap, and setOtp never lets it grow past
     * four characters.
     */
    private var otp: String? = null
    /**
     * PIN carried over from the previous step, which isValid compares against otp.
     */
    private var enteredOtp: String= ""

    override fun subscriptionUpdated() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        // Without the "OTP" extra there is nothing to confirm, so the activity finishes without
        // wiring any views.
        if (intent != null && intent.hasExtra("OTP")) {
            setListeners()
            setObserver()

            intent.getStringExtra("OTP").let {
                enteredOtp = it!!
            }
            return
        }
        finish()
    }

    private fun setObserver() {
        settingViewModel.pinLockLiveData.observe(this) {
            // Statuses "0" to "3" map to loading, success, error message and session teardown; any
            // other value is ignored.
            when (it.status!!) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    val outIntent = Intent()
                    // Hands RESULT_OK with no extras back to the activity that started this one
                    // for a result.
                    setResult(RESULT_OK, outIntent)
                    finish()
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { message -> showShortToast(message) }
                }
                "3" -> {
                    // Status "3" tears down the login session without calling hideProgress first.
                    destroyLoginSession(true)
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its toast, e.g. otp "123" with enteredOtp
     * "1234" stops at the length check, not the mismatch check.
     */
    private fun isValid(): Boolean {

        if (otp.isNullOrEmpty()) {
            showToast(getString(R.string.msg_enter_otp))
            return false
        }

        if (otp!!.length < 4) {
            showToast(getString(R.string.msg_not_valid_otp))
            return false
        }

        if (otp != enteredOtp) {
            showToast(getString(R.string.error_mismatch_pin))
            return false
        }

        return true
    }

    fun setListeners() {
        getRootView().tvNext.setOnClickListener {
            if (isValid()) {
                // Reached only after isValid returned true, so otp is a four-character string
                // equal to enteredOtp here.
                settingViewModel.setPinLock(otp!!)
            }
        }

        getRootView().tvOne.setOnClickListener { setOtp("1") }
        getRootView().tvTwo.setOnClickListener { setOtp("2") }
        getRootView().tvThree.setOnClickListener { setOtp("3") }
        getRootView().tvFour.setOnClickListener { setOtp("4") }
        getRootView().tvFive.setOnClickListener { setOtp("5") }
        getRootView().tvSix.setOnClickListener { setOtp("6") }
        getRootView().tvSeven.setOnClickListener { setOtp("7") }
        getRootView().tvEight.setOnClickListener { setOtp("8") }
        getRootView().tvNine.setOnClickListener { setOtp("9") }
        getRootView().tvZero.setOnClickListener { setOtp("0") }

        getRootView().tvRemove.setOnClickListener { removeOtp() }

    }

    /**
     * Returns false once four digits are already held; the keypad listeners ignore this value.
     */
    fun setOtp(value: String): Boolean {
        var result = true
        if(otp.isNullOrEmpty()) {
            otp = value
        } else if(otp!!.length < 4) {
            otp += value
        } else {
            // A fifth tap leaves otp unchanged, yet the when below still redraws dot4 with the
            // existing fourth digit.
            result = false
        }

        // The new length picks the dot for the latest digit, e.g. otp "12" plus "7" becomes "127",
        // so length 3 draws '7' into dot3 as a round TextDrawable.
        when(otp!!.length) {
            1 -> {
                getRootView().dot1.setImageDrawable(
                    TextDrawable.builder().beginConfig()
                        .width(130)
                        .height(130)
                        .textColor(resources.getColor(R.color.splash_text))
                        .useFont(Typeface.DEFAULT_BOLD)
                        .fontSize(140)
                        .bold()
                        .endConfig()
                        .buildRound(otp!![0].toString(), resources.getColor(R.color.window_bg)))
            }
            2 -> {
                getRootView().dot2.setImageDrawable(
                    TextDrawable.builder().beginConfig()
                        .width(130)
                        .height(130)
                        .textColor(resources.getColor(R.color.splash_text))
                        .useFont(Typeface.DEFAULT_BOLD)
                        .fontSize(140)
                        .bold()
                        .endConfig()
                        .buildRound(otp!![1].toString(), resources.getColor(R.color.window_bg)))
            }
            3 -> {
                getRootView().dot3.setImageDrawable(
                    TextDrawable.builder().beginConfig()
                        .width(130)
                        .height(130)
                        .textColor(resources.getColor(R.color.splash_text))
                        .useFont(Typeface.DEFAULT_BOLD)
                        .fontSize(140)
                        .bold()
                        .endConfig()
                        .buildRound(otp!![2].toString(), resources.getColor(R.color.window_bg)))
            }
            4 -> {
                getRootView().dot4.setImageDrawable(
                    TextDrawable.builder().beginConfig()
                        .width(130)
                        .height(130)
                        .textColor(resources.getColor(R.color.splash_text))
                        .useFont(Typeface.DEFAULT_BOLD)
                        .fontSize(140)
                        .bold()
                        .endConfig()
                        .buildRound(otp!![3].toString(), resources.getColor(R.color.window_bg)))
            }
        }

        return result
    }

    /**
     * Deletes the last digit and blanks every dot past the new length.
     */
    fun removeOtp() {
        if(otp.isNullOrEmpty()) {
            return
        }

        // Always true after the guard above, so one character is dropped on each call.
        if(otp!!.length > 0) {
            otp = otp!!.substring(0,otp!!.length-1)
        }

        // Length n blanks dots n+1 to 4, e.g. "1234" to "123" resets only dot4, while "1" to ""
        // resets all four dots.
        when(otp!!.length) {
            3 -> {
                getRootView().dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
            }
            2 -> {
                getRootView().dot3.setImageDrawable(getDrawable(R.drawable.dot_empty))
                getRootView().dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
            }
            1 -> {
                getRootView().dot2.setImageDrawable(getDrawable(R.drawable.dot_empty))
                getRootView().dot3.setImageDrawable(getDrawable(R.drawable.dot_empty))
                getRootView().dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
            }
            0 -> {
                getRootView().dot1.setImageDrawable(getDrawable(R.drawable.dot_empty))
                getRootView().dot2.setImageDrawable(getDrawable(R.drawable.dot_empty))
                getRootView().dot3.setImageDrawable(getDrawable(R.drawable.dot_empty))
                getRootView().dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))
            }
        }

    }
}
