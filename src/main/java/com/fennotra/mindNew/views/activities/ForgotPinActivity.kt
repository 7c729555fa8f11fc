/*
 * Checks a PIN passed in by the caller and, on a match, restarts the app at MainActivity as a
 * fresh task. onCreate reads the expected PIN from a nested "bundle" extra, and isValid checks the
 * entered text locally without the view model. The activity also observes pinVerifyLiveData.
 * Status "1" shows a confirmation dialog, and status "2" opens setPinStep1 under request 502; an
 * OK result for that request in onActivityResult shows a toast and closes the screen.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityForgotPinBinding
import com.fennotra.mind.databinding.DialogForgotPwdBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ForgotPinActivity : BaseActivity<ActivityForgotPinBinding>(ActivityForgotPinBinding::inflate),
    View.OnClickListener {

    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Stays empty when no PIN extra is given; isValid then can never return true, because any
     * input that passes its length check has at least four characters.
     */
    var pin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullScreen()

        // The guard skips the nested lookup when the activity starts without extras; getString
        // with a default yields an empty string when the bundle lacks "pin".
        if (intent.extras != null && intent.extras!!.containsKey("bundle")) {

            val bundle = intent.getBundleExtra("bundle")
            pin = bundle!!.getString("pin", "")
        }
        setResponseViewModel()
        rootView.tvForgotPin.setOnClickListener(this)
        rootView.imgForgotBack.setOnClickListener(this)
    }

    private fun setResponseViewModel() {

        settingViewModel.pinVerifyLiveData.observe(this) {

            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    showCorrectPinDialog()
                }

                "2" -> {
                    hideProgress()
                    val bundle = Bundle()
                    // Passes issetNewPin as true to setPinStep1; 502 must match the request code
                    // checked in onActivityResult.
                    bundle.putBoolean("issetNewPin", true)
                    startActivityForResult(
                        Intent(this, setPinStep1::class.java).putExtra(
                            "bundle", bundle
                        ), 502
                    )
                    // Clears the entered text so a stale value is not left in the field when this
                    // screen shows again.
                    rootView.edForgotEmail.setText("")
                }
            }
        }
    }

    override fun onClick(view: View) {

        when (view) {

            rootView.tvForgotPin -> {
                KeyboardUtils.hideKeyboard(this, rootView.edForgotEmail)
                if (isValid()) {
                    val intent = Intent(this, MainActivity::class.java)
                    // Clearing the task makes MainActivity the root, so back from it does not
                    // return to the PIN screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            }

            rootView.imgForgotBack -> {
                finish()
            }
        }
    }

    private fun isValid(): Boolean {

        // Rules apply in order (empty input, fewer than 4 trimmed characters, mismatch with pin),
        // and only the first failing rule shows a toast. With pin "1234", "12" gives the not-valid
        // message, "1235" gives the mismatch message, and " 1234 " passes after trimming.
        if (rootView.edForgotEmail.text.toString().trim().isBlank() && rootView.edForgotEmail.text.toString().trim().isEmpty()) {
            showToast(this, getString(R.string.msg_enter_otp))
        } else if (rootView.edForgotEmail.text.toString().trim().length < 4) {
            showToast(this, getString(R.string.msg_not_valid_otp))
        } else if (rootView.edForgotEmail.text.toString().trim() != pin) {
            showToast(this, getString(R.string.error_mismatch_pin))
        } else {
            return true
        }
        return false
    }

    override fun subscriptionUpdated() {

    }

    private fun showCorrectPinDialog() {

        val binding = DialogForgotPwdBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialogUtil.createCustomAlertDialog(this, binding.root)
        binding.txtDialogMessage.text = getString(R.string.msg_correct_Pin)
        // Not cancelable, so only Okay closes it; Okay dismisses the dialog and finishes the
        // activity.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvOkay.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 502 closes this screen; any other result returns here with
        // the entered text unchanged.
        if (requestCode == 502 && resultCode == RESULT_OK) {
            showToast(this, getString(R.string.msg_new_pin_set))
            finish()
        }
    }
}
