/*
 * Shows one of three HTML pages in a JavaScript-enabled WebView, chosen by a Type stored under
 * "JournalType" in the intent's "bundle" extra. onCreate registers the observer before
 * getBundleData starts the request, so the observer sees every status the view model posts. The
 * same Type picks the request id and the header title. If the extra is missing, nothing is
 * requested and the header keeps its layout text.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityWebBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.viewmodels.WebViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    /**
     * value is the content id passed to getWebContent, not the ordinal. For example,
     * PRIVACY_POLICY has ordinal 0 but value 3, so the declaration order can change without
     * changing which page loads.
     */
    enum class Type(val value: Int) {
        PRIVACY_POLICY(3),
        ABOUT_US(1),
        TNC(2)
    }

    private val webViewModel by viewModel<WebViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike TermsCondtionActivity, scripts inside the returned HTML run here.
        rootView.webView.settings.javaScriptEnabled = true
        setObserver()
        getBundleData()
        rootView.ivBack.setOnClickListener { onBackPressed() }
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

    private fun getBundleData() {
        val bundle = intent.getBundleExtra("bundle")
        // A missing bundle or key gives null and skips both the request and the title. A stored
        // value of another class throws ClassCastException, because this is a plain cast to a
        // nullable type.
        val type = (bundle?.getSerializable("JournalType")) as Type?

        type?.let { journalType ->
            webViewModel.getWebContent(journalType.value)
            // The when has no else branch, so adding a Type entry will not compile until it gets a
            // title here.
            val title = when (journalType) {
                Type.PRIVACY_POLICY -> resources.getString(R.string.pp)
                Type.ABOUT_US -> resources.getString(R.string.about)
                Type.TNC -> resources.getString(R.string.tnc)
            }
            setHeader(title)
        }
    }

    private fun setHeader(title: String) {
        rootView.tvHeader.text = title
    }

    override fun subscriptionUpdated() {

    }

}
