/*
 * Collects a four-digit PIN from an on-screen keypad, then either verifies it through
 * SettingViewModel or hands it to setPinStep2. The heading and step indicator are chosen in
 * onCreate from Session.setPin and an optional "bundle" extra. Keypad taps go through setOtp and
 * removeOtp, which edit the shared otp string and redraw the four dots to match. Next checks otp
 * with isValid and sends it on. Results from the verify LiveData or from step 2 (request code 502)
 * close this screen with RESULT_OK.
 */
package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.amulyakhare.textdrawable.TextDrawable
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySetPinStep1Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.network.Status
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class setPinStep1 : BaseActivity<ActivitySetPinStep1Binding>(ActivitySetPinStep1Binding::inflate) {

    /**
     * Digits entered so far. It is null before the first tap and can become "" after every digit
     * is removed; both count as empty.
     */
    private var otp: String? = null
    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Set only from the "bundle" extra. When Session.setPin is 1, it decides whether Next opens
     * step 2 or verifies the PIN.
     */
    private var isSetNewPin = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()


        setListeners()
        setObserver()
        // If setPin is 1, the verify heading is shown and the step indicator is hidden. Any other
        // value shows the create heading with the indicator.
        if (Session.setPin == 1) {
            rootView.tvwhatStep1.text = getString(R.string.verify_a_biometric_and_pin_code)
            rootView.imgStep1.visibility = View.GONE
            rootView.tvStep1.visibility = View.GONE

        }else{
            rootView.tvwhatStep1.text = getString(R.string.create_a_biometric_and_pin_code)
            rootView.imgStep1.visibility = View.VISIBLE
            rootView.tvStep1.visibility = View.VISIBLE
        }

        // This check runs after the setPin check, so a "bundle" extra always brings back the
        // create heading and indicator, even when setPin is 1.
        if(intent.extras!=null&& intent.extras!!.containsKey("bundle")) {
            val bundle=intent.getBundleExtra("bundle")!!

            isSetNewPin=bundle.getBoolean("issetNewPin")
            rootView.tvwhatStep1.text =getString(R.string.create_a_biometric_and_pin_code)
            rootView.imgStep1.visibility = View.VISIBLE
            rootView.tvStep1.visibility = View.VISIBLE
        }

    }
    private fun setObserver() {
        // Tied to this activity's lifecycle, so results only arrive while it is active. This
        // observer handles only verifyPin calls.
        settingViewModel.pinVerifyLiveData.observe(this@setPinStep1) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(getString(R.string.progress_please_wait),false)

                }
                Status.SUCCESS -> {

                    hideProgress()
                    // The caller gets RESULT_OK with an empty Intent, the same result that is
                    // relayed back from step 2.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                Status.ERROR -> {
                    hideProgress()
                    // The progress indicator is hidden and otp is left as it is, so the user can
                    // correct it and press Next again. The message is shown only when it is
                    // non-null.
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                Status.TOKEN_EXPIRE -> {
                    destroyLoginSession(true)
                }
                else -> {}
            }
        }

    }
    /**
     * setOtp never lets otp grow past four characters, so passing this check means exactly four
     * digits were entered.
     */
    private fun isValid(): Boolean {
        return if (otp.isNullOrEmpty()) {
            showToast(getString(R.string.msg_enter_otp))
            false
        } else if (otp!!.length < 4) {
            showToast(getString(R.string.msg_not_valid_otp))
            false
        } else true
    }

    fun setListeners(){

        rootView.tvNext.setOnClickListener {
            if (isValid()) {
                // If setPin is 1 and isSetNewPin is false, the PIN is verified in place. Every
                // other case opens step 2 with the PIN in the "OTP" extra and request code 502.
                if (Session.setPin == 1) {
                    if(isSetNewPin){
                        startActivityForResult(Intent(this@setPinStep1,
                            setPinStep2::class.java).putExtra("OTP", otp!!), 502)
                    }
                    else
                        settingViewModel.verifyPin(otp!!)
                }
                else {
                    startActivityForResult(Intent(this@setPinStep1,
                        setPinStep2::class.java).putExtra("OTP", otp!!), 502)
                }

            }
        }

        // The Boolean that setOtp returns is ignored, so taps after the fourth digit do nothing
        // and show no message.
        rootView.tvOne.setOnClickListener { setOtp("1") }
        rootView.tvTwo.setOnClickListener { setOtp("2") }
        rootView.tvThree.setOnClickListener { setOtp("3") }
        rootView.tvFour.setOnClickListener { setOtp("4") }
        rootView.tvFive.setOnClickListener { setOtp("5") }
        rootView.tvSix.setOnClickListener { setOtp("6") }

        rootView.tvSeven.setOnClickListener { setOtp("7") }
        rootView.tvEight.setOnClickListener { setOtp("8") }
        rootView.tvNine.setOnClickListener { setOtp("9") }
        rootView.tvZero.setOnClickListener { setOtp("0") }
        rootView.tvRemove.setOnClickListener {
            removeOtp()
        }
    }

    /**
     * Appends a digit to the PIN and shows the last entered digit in its dot;
     * returns false when the PIN already has four digits.
     */
    fun setOtp(value: String): Boolean {

        // This becomes false only when a digit is turned down because four are already entered.
        var added = true
        if (otp.isNullOrEmpty()){
            otp = value
        }else {
            // A rejected fifth digit leaves otp at length 4, so the when below redraws dot4 with
            // the same fourth digit.
            if (otp!!.length >= 4) added = false
            else otp += value
        }

        // Only the dot at the new length is redrawn, as a round 130x130 drawable showing that
        // digit. For example, "12" draws "2" into dot2. Earlier dots keep what was drawn before.
        when (otp!!.length) {
            1 -> {
                val drawable = TextDrawable.builder().beginConfig()
                    .width(130)
                    .height(130)
                    .textColor(resources.getColor(R.color.splash_text))
                    .useFont(Typeface.DEFAULT_BOLD)
                    .fontSize(140)
                    .bold()
                    .endConfig()
                    .buildRound(
                        otp!![0].toString(),
                        resources.getColor(
                            R.color.window_bg
                        )
                    )
                rootView.dot1.setImageDrawable(drawable)
            }
            2 -> {
                val drawable = TextDrawable.builder().beginConfig()
                    .width(130)
                    .height(130)
                    .textColor(resources.getColor(R.color.splash_text))
                    .useFont(Typeface.DEFAULT_BOLD)
                    .fontSize(140)
                    .bold()
                    .endConfig()
                    .buildRound(otp!![1].toString(), resources.getColor(R.color.window_bg))
                rootView.dot2.setImageDrawable(drawable)
            }
            3 -> {
                val drawable = TextDrawable.builder().beginConfig()
                    .width(130)
                    .height(130)
                    .textColor(resources.getColor(R.color.splash_text))
                    .useFont(Typeface.DEFAULT_BOLD)
                    .fontSize(140)
                    .bold()
                    .endConfig()
                    .buildRound(otp!![2].toString(), resources.getColor(R.color.window_bg))
                rootView.dot3.setImageDrawable(drawable)
            }
            4 -> {
                val drawable = TextDrawable.builder().beginConfig()
                    .width(130)
                    .height(130)
                    .textColor(resources.getColor(R.color.splash_text))
                    .useFont(Typeface.DEFAULT_BOLD)
                    .fontSize(140)
                    .bold()
                    .endConfig()
                    .buildRound(otp!![3].toString(), resources.getColor(R.color.window_bg))
                rootView.dot4.setImageDrawable(drawable)
            }
        }
        return added
    }

    /**
     * Removes the last PIN digit and empties the dots after the remaining digits.
     */
    fun removeOtp() {
        // With nothing entered there is nothing to trim or clear, so the dots are left as they
        // are.
        if (otp.isNullOrEmpty()) return
        if (otp!!.isNotEmpty())
            otp = otp!!.substring(0, otp!!.length - 1)

        // After trimming, every dot past the new length goes back to dot_empty. For example, "123"
        // becomes "12" and resets dot3 and dot4. Length 4 cannot occur here because otp has at
        // most four digits before the trim.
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
            3 -> {
                rootView.dot4.setImageDrawable(getDrawable(R.drawable.dot_empty))

            }

        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If step 2 returns RESULT_OK for request 502, OK is passed on to the caller. Any other
        // outcome still closes this screen without setting a result, so the caller sees the
        // default RESULT_CANCELED.
        if (requestCode == 502 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        else finish()
    }
    /**
     * This screen does nothing when the subscription changes.
     */
    override fun subscriptionUpdated() {

    }
}
