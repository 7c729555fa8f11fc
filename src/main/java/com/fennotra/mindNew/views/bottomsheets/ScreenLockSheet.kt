/*
 * A bottom sheet where the user turns PIN lock and biometric lock on or off and saves the choice.
 * The switches start from the session user's stored statuses. Turning a switch on launches
 * setPinStep1 (request 502 for PIN, 503 for biometric after a BiometricManager check), and the
 * switch only becomes checked when that activity returns RESULT_OK. Turning a switch off takes
 * effect at once. Every change writes both switch states to Session.updatePinStatus. Save sends
 * them to SettingViewModel.setLock, and lockLiveData's status then drives the progress dialog, a
 * toast, the session-expiry callback or, on success, Session.updateUserPinStatus and dismissal.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentScreenlockBinding
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.SettingViewModel
import com.fennotra.mindNew.views.activities.setPinStep1

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The listener is only told of a status "3" result, through sessionExpire.
 */
class ScreenLockSheet(var listener: BottomSheetListener? = null) : BottomSheetDialogFragment() {
    private var fragmentScreenLockBinding: FragmentScreenlockBinding? = null

    private val settingViewModel: SettingViewModel by viewModel()
    /**
     * Only one dialog is tracked; showProgress replaces it each time.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Lazy, so the activity is only required once a biometric check runs.
     */
    private val biometricManager: BiometricManager by lazy { BiometricManager.from(requireActivity()) }
    /**
     * Request code for the system biometric enrollment screen; the setPinStep1 launches use the
     * literals 502 and 503.
     */
    private val REQUEST_CODE = 1111

    // Set on touch so that only user toggles, not programmatic setChecked calls, are handled
    private var isTouchedPin = false
    private var isTouchedBio = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The full-height setup runs each time the dialog is shown, on the shown
        // BottomSheetDialog.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentScreenLockBinding = FragmentScreenlockBinding.inflate(inflater, container, false)
        return fragmentScreenLockBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        // These run before setListener, so they set the switches without reaching the change
        // handlers; a null session user throws here.
        fragmentScreenLockBinding!!.bioSwitch.isChecked = (Session.getUser()!!.biometric_lock_status == 1)
        fragmentScreenLockBinding!!.pinSwitch.isChecked = (Session.getUser()!!.pin_lock_status == 1)
        // Writes the just-loaded switch states back through Session.updatePinStatus.
        updateSession()
        setListener()
        setObserver()
    }

    private fun setObserver() {
        // The fragment is the lifecycle owner; a status other than "0" to "3" is ignored.
        settingViewModel!!.lockLiveData.observe(this, Observer {
            when(it.status){
                "0" ->{
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "2" ->{
                    hideProgress()
                    context?.showToast(it.message)
                }
                "1" ->{
                    hideProgress()
                    updateSession()
                    // The user record is only updated after the server call reports "1".
                    updateUserPinStatus()
                    dismiss()
                }
                "3" ->{
                    hideProgress()
                    listener?.sessionExpire()
                }
            }
        })
    }
    fun showProgress(msg: String, cancelable: Boolean) {
        // Closes any open dialog first so two progress dialogs never stack.
        progressDialog?.run { if (isShowing) dismiss() }
        progressDialog = ProgressDialogUtils.createProgressDialog(
            requireActivity(),
            "",
            msg,
            cancelable
        ).also { it.show() }
    }
    fun hideProgress() {
        progressDialog?.run { if (isShowing) dismiss() }
    }
    private fun setListener() {
        // Sends the switches as 1 or 0, for example PIN on and biometric off gives setLock(1, 0).
        fragmentScreenLockBinding!!.tvSave.setOnClickListener { v: View? ->
            settingViewModel!!.setLock(
                if (fragmentScreenLockBinding!!.pinSwitch.isChecked) 1 else 0,
                if (fragmentScreenLockBinding!!.bioSwitch.isChecked) 1 else 0
            )
        }
        fragmentScreenLockBinding!!.pinSwitch.setOnTouchListener { v, event ->
            isTouchedPin = true
            // Returning false lets the switch still handle the touch and toggle itself.
            false
        }
        fragmentScreenLockBinding!!.pinSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isTouchedPin) {
                // Cleared first so the setChecked calls below don't re-enter this branch.
                isTouchedPin = false
                if (isChecked) {
                    // The switch is flipped back off and only set on in onActivityResult on
                    // RESULT_OK, so a cancelled PIN setup leaves it off.
                    fragmentScreenLockBinding!!.pinSwitch.isChecked = false
                    startActivityForResult(Intent(context, setPinStep1::class.java), 502)
                } else {
                    fragmentScreenLockBinding!!.pinSwitch.isChecked = false
                    // Turning PIN off also turns biometric off; biometric is never left on without
                    // PIN here.
                    fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                    updateSession()
                }
            }
        }
        fragmentScreenLockBinding!!.bioSwitch.setOnTouchListener { v, event ->
            isTouchedBio = true
            false
        }
        fragmentScreenLockBinding!!.bioSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isTouchedBio){
                isTouchedBio = false
                if (isChecked) {
                    // Whether the switch ends up on depends on the device check and the later
                    // activity result.
                    checkBioSupport()
                } else {
                    fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                    updateSession()
                }
            }
        }
    }

    private fun updateSession() {
        // Both switches are read together, so every call writes both statuses.
        val pin_status: Int =
            if (fragmentScreenLockBinding!!.pinSwitch.isChecked) 1 else 0
        val bio_status: Int =
            if (fragmentScreenLockBinding!!.bioSwitch.isChecked) 1 else 0
        Session.updatePinStatus(pin_status, bio_status)
    }
    private fun updateUserPinStatus() {
        val pinStatus = if (fragmentScreenLockBinding!!.pinSwitch.isChecked) 1 else 0
        val bioStatus = if (fragmentScreenLockBinding!!.bioSwitch.isChecked) 1 else 0
        Session.updateUserPinStatus(pinStatus, bioStatus)
    }

    private fun checkBioSupport() {
        // Only strong biometrics are accepted for this check.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                // Biometric enabling also goes through setPinStep1, and its 503 result turns on
                // both switches.
                startActivityForResult(Intent(context, setPinStep1::class.java), 503)
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                updateSession()
                context?.showToast("No biometric features available on this device.")
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                updateSession()
                context?.showToast("Biometric features are currently unavailable.")
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // ACTION_BIOMETRIC_ENROLL needs API 30 (R); older devices only get a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
                        )
                    }
                    fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                    // On return, onActivityResult repeats the check, which can then reach
                    // BIOMETRIC_SUCCESS.
                    startActivityForResult(enrollIntent, REQUEST_CODE)
                } else {
                    fragmentScreenLockBinding!!.bioSwitch.isChecked = false
                    updateSession()
                    context?.showToast("No finger print is set in your device.")
                }
            }
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that isn't RESULT_OK changes nothing, so a switch turned off before launch
        // stays off.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            checkBioSupport()
        }else if(requestCode == 502 && resultCode == RESULT_OK){
            fragmentScreenLockBinding!!.pinSwitch.isChecked = true
            updateSession()
        }else if(requestCode == 503 && resultCode == RESULT_OK){
            fragmentScreenLockBinding!!.bioSwitch.isChecked = true
            // PIN is switched on along with biometric, keeping biometric from being on without
            // PIN.
            fragmentScreenLockBinding!!.pinSwitch.isChecked = true
            updateSession()
        }
    }
}
