/*
 * Shows the app's website, or its FAQ page when the "faq" extra equals "faq", in a WebView with
 * JavaScript and zoom enabled. webClient keeps link navigation inside the same WebView, and
 * MyWebChromeClient ignores progress updates.
 */
package com.fennotra.mindNew.views.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fennotra.mind.databinding.ActivityReferAndBlogBinding
import com.fennotra.mindNew.BaseActivity

class ReferAndBlogActivity :
    BaseActivity<ActivityReferAndBlogBinding>(ActivityReferAndBlogBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setListeners()
        removeFullScreen()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {

        rootView.webview.webChromeClient = MyWebChromeClient()

        rootView.webview.webViewClient = webClient()

        rootView.webview.settings.loadWithOverviewMode = true
        rootView.webview.settings.setSupportZoom(true)
        rootView.webview.settings.setJavaScriptEnabled(true)

        // A missing extra yields null, and Kotlin's String?.equals returns false for null, so the
        // home page loads in that case.
        if (intent.getStringExtra("faq").equals("faq")) {
            rootView.webview.loadUrl("https://www.app-site.example/faqs")
        } else
            rootView.webview.loadUrl("https://www.app-site.example/")
    }

    fun setListeners() {
        // Back icon just reuses the system back behaviour, closing the activity rather than
        // navigating WebView history.
        rootView.ivBack.setOnClickListener { v: View? -> onBackPressed() }
    }

    override fun subscriptionUpdated() {

    }

    class webClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the URL here and returning true keeps every clicked link in this WebView
            // instead of handing it to an external browser.
            view.loadUrl(url)
            return true
        }

        /**
         * Only defers to the default behaviour; no page-finished handling is done.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    class MyWebChromeClient : WebChromeClient() {
        /**
         * Empty, so loading progress is not shown anywhere.
         */
        override fun onProgressChanged(view: WebView, progress: Int) {
        }
    }
}
