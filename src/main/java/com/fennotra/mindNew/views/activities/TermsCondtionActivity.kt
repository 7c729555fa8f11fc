/*
 * Shows the web content with id 2 as HTML in a WebView, with a back icon that calls onBackPressed.
 * onCreate registers the LiveData observer before calling getWebContent, so status updates from
 * that request reach the observer. The observer then shows or hides the progress dialog, loads the
 * HTML, shows a toast or ends the login session.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityTermsCondtionBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.viewmodels.WebViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class TermsCondtionActivity :
    BaseActivity<ActivityTermsCondtionBinding>(ActivityTermsCondtionBinding::inflate) {

    private val webViewModel by viewModel<WebViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        setObserver()
        rootView.imgBack.setOnClickListener { onBackPressed() }
        // The id 2 is the same value as WebActivity.Type.TNC.
        webViewModel.getWebContent(2)
    }

    private fun setObserver() {

        webViewModel.webLiveData.observe(this) {
            // status: "0" loading, "1" success, "2" error, "3" session expired
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    it.results?.let { results -> loadUrl(results.content) }
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

    }

    /**
     * Null or empty content is ignored, so the WebView keeps what it already shows. With a null
     * base URL, relative links and resources in the HTML have no origin to resolve against.
     */
    private fun loadUrl(webContent: String?) {
        if (!webContent.isNullOrEmpty()) {
            rootView.webView.loadDataWithBaseURL(
                null,
                webContent,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
        }

    }

    /**
     * Left empty: this screen does nothing when the subscription changes.
     */
    override fun subscriptionUpdated() {

    }

}
