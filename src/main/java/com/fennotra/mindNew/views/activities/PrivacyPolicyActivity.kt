/*
 * Fetches HTML content through WebViewModel and renders it in the screen's WebView. The LiveData
 * observer maps each status to a UI reaction: a progress dialog while loading, a toast on error,
 * rendering on success and ending the login session when it has expired. The activity triggers the
 * request only after the observer is attached, and the WebView renders only a non-empty content
 * string.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityPrivacyPolicyBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.viewmodels.WebViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class PrivacyPolicyActivity :
    BaseActivity<ActivityPrivacyPolicyBinding>(ActivityPrivacyPolicyBinding::inflate) {

    private val webViewModel: WebViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        setObserver()
        rootView.imgBack.setOnClickListener { onBackPressed() }
        // Starts the fetch whose status updates arrive through webLiveData in setObserver.
        webViewModel.getWebContent(3)
    }

    private fun setObserver() {
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        webViewModel.webLiveData.observe(this) {
            // Status codes: "0" loading, "1" success, "2" error, "3" session expired
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "2" -> {
                    hideProgress()
                    // A null message hides the progress dialog without showing a toast.
                    it.message?.let { message -> showShortToast(message) }
                }
                "1" -> {
                    hideProgress()
                    // With null results the dialog is hidden and the WebView keeps what it showed
                    // before.
                    it.results?.let {
                        loadUrl(it.content)
                    }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    private fun loadUrl(content: String?) {
        // Null or empty content is skipped rather than clearing the page.
        if (!content.isNullOrEmpty()) {
            // With a null base URL, relative links and resources in the HTML have nothing to
            // resolve against.
            rootView.webView.loadDataWithBaseURL(
                null, content, "text/html; charset=utf-8", "UTF-8", null
            )
        }
    }

    override fun subscriptionUpdated() {

    }
}
