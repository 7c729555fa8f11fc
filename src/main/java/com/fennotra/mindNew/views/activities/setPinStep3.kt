/*
 * Checks at creation whether the device can authenticate with strong biometrics, and shows a toast
 * for each result. When none are enrolled on Android R or newer, it opens the system enrollment
 * screen and runs the check again once that screen returns RESULT_OK. It also observes the
 * settings view model's lock LiveData. While loading it shows a progress dialog; on success it
 * hides the dialog and updates pin status in Session; on error it hides the dialog and shows the
 * message.
 */
package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySetPinStep3Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class setPinStep3 : BaseActivity<ActivitySetPinStep3Binding>(ActivitySetPinStep3Binding::inflate) {
    override fun subscriptionUpdated() {
    }

    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Lazy, so the manager is created from the activity only on the first check, which runs inside
     * onCreate after super.onCreate.
     */
    private val biometricManager by lazy { BiometricManager.from(this) }

    /**
     * Links the enrollment launch to its result in onActivityResult; results with any other
     * request code are ignored.
     */
    private val REQUEST_CODE = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setListener()
        setObserver()
        checkBioSupport()
    }

    private fun setObserver() {
        settingViewModel.lockLiveData.observe(this) {
            // Status codes: "0" loading, "1" success, "2" error
            when (it.status) {
                "1" -> {
                    hideProgress()
                    Session.updatePinStatus(1, 1)
                }

                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "2" -> {
                    hideProgress()
                    // The message is optional, so an error with a null message only hides the
                    // progress dialog.
                    it.message?.let { m -> showShortToast(m) }
                }
            }
        }
    }

    private fun checkBioSupport() {
        // The when has no else branch, so any result not listed here shows no toast and does
        // nothing.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                showToast("Fingerprint successfully.")
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                showToast("No biometric features available on this device.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                showToast("Biometric features are currently unavailable.")
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // Prompts the user to create credentials that your app accepts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                    enrollIntent.putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                    )
                    startActivityForResult(enrollIntent, REQUEST_CODE)
                } else {
                    showToast("No finger print is set in your device.")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled enrollment returns a result other than RESULT_OK and is not rechecked; a
        // successful one runs the check again, which then shows the success toast.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            checkBioSupport()
        }
    }

    private fun setListener() {}
}
