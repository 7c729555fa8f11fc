/*
 * Collects an organisation name, email and phone, validates them, and sends them as a
 * SendCodeRequest through SubscriptionViewModel.sentCodeRequest. The response comes back through
 * sentCodeLiveData, which setObserver subscribes to from onCreate, and is handled by its status
 * string. On success the screen sets RESULT_OK, calls Session.subscribe(0), may open
 * IntroducationHome, and finishes. That result lets a SubscriptionGetCodeActivity that started it
 * finish as well. The isOpenBording flag, read from the nested "bundle" extra, decides whether
 * IntroducationHome is opened.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySubscriptionReqCodeBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.SendCodeRequest
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.viewmodels.SubscriptionViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class SubscriptionReqCodeActivity :
    BaseActivity<ActivitySubscriptionReqCodeBinding>(ActivitySubscriptionReqCodeBinding::inflate),
    View.OnClickListener {

    private val subscriptionViewModel by viewModel<SubscriptionViewModel>()
    /**
     * Defaults to false. It is true only when the caller put it in the nested bundle, as
     * SubscriptionGetCodeActivity does when its own flag is set.
     */
    private var isOpenBording = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullScreen()

        intent.extras?.let {
            if (it.containsKey("bundle")) {
                val bundle = intent.getBundleExtra("bundle")!!
                isOpenBording = bundle.getBoolean("isOpenBording")
            }
        }

        setObserver()
        rootView.tvreqCodeSubmit.setOnClickListener(this)
        rootView.imgReqCodeBack.setOnClickListener(this)
    }

    override fun subscriptionUpdated() {
    }

    /**
     * Registered with this activity as lifecycle owner. Status "0" shows progress, "2" hides it
     * and toasts any message, and "3" calls destroyLoginSession(true). Other values are ignored.
     */
    fun setObserver() {
        subscriptionViewModel.sentCodeLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    // The result is set before finish, so the caller's onActivityResult sees
                    // RESULT_OK. It carries no data.
                    setResult(RESULT_OK)
                    Session.subscribe(0)

                    // With the flag set, IntroducationHome is started with "isOpenOraganisation"
                    // true in a nested bundle. This screen finishes either way.
                    if (isOpenBording) {
                        val bundle = Bundle()
                        bundle.putBoolean("isOpenOraganisation", true)
                        startActivity(
                            Intent(this, IntroducationHome::class.java)
                                .putExtra("bundle", bundle)
                        )
                    }

                    finish()
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            rootView.tvreqCodeSubmit -> {
                KeyboardUtils.hideKeyboard(this, rootView.edReqOrgName)
                // Nothing is sent unless every field passes. The field values are trimmed again
                // when the request is built, in the order name, email, phone.
                if (isValidForm()) {
                    val sendCodeRequest = SendCodeRequest(
                        rootView.edReqOrgName.text.toString().trim(),
                        rootView.edReqEmail.text.toString().trim(),
                        rootView.edReqPhoneNo.text.toString().trim()
                    )
                    subscriptionViewModel.sentCodeRequest(sendCodeRequest)
                }
            }
            rootView.imgReqCodeBack -> finish()
        }
    }

    /**
     * Checks run in the order name, email, phone and stop at the first failure. That field gets
     * focus and a warning snackbar, so only one message shows at a time. Returns true only when
     * all three pass.
     */
    private fun isValidForm(): Boolean {
        when {
            !FormValidationUtils.isValidText(rootView.edReqOrgName.text.toString().trim()) -> {
                rootView.edReqOrgName.requestFocus()
                showSnackbar(
                    rootView.edReqOrgName,
                    getString(R.string.error_invalid_organization_name),
                    SnackbarUtils.SnackbarType.WARNING
                )
                return false
            }

            !FormValidationUtils.isValidEmail(rootView.edReqEmail.text.toString().trim()) -> {
                rootView.edReqEmail.requestFocus()
                showSnackbar(
                    rootView.edReqEmail,
                    getString(R.string.error_invalid_organization_email),
                    SnackbarUtils.SnackbarType.WARNING
                )
                return false
            }

            !FormValidationUtils.isValidPhone(rootView.edReqPhoneNo.text.toString().trim()) -> {
                rootView.edReqPhoneNo.requestFocus()
                showSnackbar(
                    rootView.edReqPhoneNo,
                    getString(R.string.enter_your_no),
                    SnackbarUtils.SnackbarType.WARNING
                )
                return false
            }
        }

        return true
    }
}
