/*
 * Lets the user enter a code and sends it through SubscriptionViewModel.applyCode. On success it
 * returns the ViewModel's results to the caller as a "PromoCode" extra with RESULT_OK. Clicks
 * arrive in onClick, and responses arrive through the applyCodeLiveData observer registered in
 * onCreate, which switches on the status string. The isOpenBording flag comes from the launching
 * intent's nested "bundle" extra and is passed on when SubscriptionReqCodeActivity is opened with
 * request 533. If that screen returns RESULT_OK, this one also finishes with RESULT_OK, but
 * without a PromoCode extra.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySubscriptionGetCodeBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.model.PromoCodeResponseBean
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.viewmodels.SubscriptionViewModel

import java.io.Serializable

import org.koin.android.viewmodel.ext.android.viewModel

class SubscriptionGetCodeActivity :
    BaseActivity<ActivitySubscriptionGetCodeBinding>(ActivitySubscriptionGetCodeBinding::inflate),
    View.OnClickListener {

    private val subscriptionViewModel by viewModel<SubscriptionViewModel>()
    /**
     * False unless the launching intent carries a nested "bundle" whose "isOpenBording" is true.
     * It only decides which extra goes to SubscriptionReqCodeActivity.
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
        rootView.tvGetCode.setOnClickListener(this)
        rootView.imgGetCodeBack.setOnClickListener(this)
        rootView.tvReqCode.setOnClickListener(this)

        // The observer is tied to this activity's lifecycle. Status "0" shows progress, "2" hides
        // it and toasts the message if one is present, and "3" calls destroyLoginSession(true).
        // Any other status is ignored.
        subscriptionViewModel.applyCodeLiveData.observe(this) { it ->
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    // The trimmed field text is copied onto the results, so the caller gets the
                    // code along with the response data. Null results skip this step and go in as
                    // a null extra.
                    it.results?.apply {
                        this.promoCode = rootView.edCode.text.toString().trim()
                    }
                    val intent = Intent()
                    intent.putExtra("PromoCode", it.results as Serializable?)
                    setResult(RESULT_OK, intent)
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

    override fun subscriptionUpdated() {
    }

    override fun onClick(view: View) {
        when (view) {
            rootView.tvGetCode -> {
                KeyboardUtils.hideKeyboard(this, rootView.tvGetCode)

                // When FormValidationUtils rejects the trimmed code, only a warning snackbar is
                // shown and no request is made.
                if (!FormValidationUtils.isValidText(rootView.edCode.text.toString().trim())) {
                    rootView.tvGetCode.requestFocus()
                    showSnackbar(
                        rootView.tvGetCode,
                        "Enter valid code",
                        SnackbarUtils.SnackbarType.WARNING
                    )
                } else {
                    subscriptionViewModel.applyCode(rootView.edCode.text.toString().trim())
                }
            }
            rootView.imgGetCodeBack -> {
                finish()
            }
            rootView.tvReqCode -> {

                if (isOpenBording) {

                    val bundleR = Bundle()
                    bundleR.putBoolean("isOpenBording", true)
                    val intent =
                        Intent(this, SubscriptionReqCodeActivity::class.java).putExtra("bundle", bundleR)
                    startActivityForResult(intent, 533)

                } else

                    startActivityForResult(
                        Intent(
                            this,
                            SubscriptionReqCodeActivity::class.java
                        ), 533
                    )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request-code screen's result is handled. RESULT_OK there closes this screen
        // too, with RESULT_OK and no data. Any other result leaves the user here.
        if (requestCode == 533) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
