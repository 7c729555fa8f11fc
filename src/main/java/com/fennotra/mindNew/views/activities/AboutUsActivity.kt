/*
 * Shows an about screen whose text is a fixed HTML string held in the activity, revealed only
 * after a web-content request made through the view model succeeds with non-empty content.
 * onCreate registers the LiveData observer, wires the back arrow and then starts the request. The
 * observer maps each result status to a progress dialog, the about text, a failure toast or ending
 * the login session.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import android.text.Html
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityAboutUsBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.viewmodels.WebViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {
    /**
     * Resolved lazily by Koin on first access and tied to this activity's lifecycle.
     */
    private val webViewModel: WebViewModel by viewModel()
    private val html = "<p>After 14 challenging and enlightening years as a human resources professional working for some of the globe's top prestigious companies, I developed a passion for reaching out to people to help with their inner insecurities. </p>  <p> I decided to become a certified Life Coach. In this self-discovery journey and enabling others to discover themselves, I felt a profound absence of readily available and affordable means for improving emotional fitness daily. </p>" +
            "<p>After deliberating over practical solutions for over two years and a fortunate job loss during the COVID era, I found the right opportunity and time to pursue this endeavor. Mind Alcove is a passion project. It is a space I have created for individuals to feel comfortable while sharing their daily challenges, frustrations, and joyful moments. </p>" +
            "<p>Please follow the community guidelines while posting.I want to extend the platform to a community that values anonymity for people to seek support, guidance without facing impersonal judgment or validation from peers. It is my dream to see more people prioritize their own lives and mental health over external distractions.</p>" +
            "<p>Mind Alcove is the first step in that direction. I welcome everyone to rediscover themselves through this tool."

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       removeFullScreen()
        setObserver()
        rootView.imgBack.setOnClickListener { onBackPressed() }
        // Runs after setObserver so the results of this request reach an already registered
        // observer.
        webViewModel.getWebContent(1)
    }

    override fun subscriptionUpdated() {

    }

    private fun setObserver() {
        webViewModel.webLiveData.observe(this) { result ->
            // Status codes: "0" loading, "1" success, "2" failure, "3" session expired
            when (result.status) {
                "0" -> showProgress(getString(R.string.progress_please_wait), false)
                "1" -> {
                    hideProgress()
                    // A success with null results hides the progress dialog but leaves the about
                    // text unchanged.
                    result.results?.let { loadUrl(it.content) }
                }

                "2" -> {
                    hideProgress()
                    // A failure without a message only hides the dialog, with no toast.
                    result.message?.let { showShortToast(it) }
                }
                "3" -> destroyLoginSession(true)
            }
        }
    }

    // Shows the bundled about text once the server has returned any content
    private fun loadUrl(url: String?) {
        // Only the emptiness of the returned content is checked: null or "" leaves the view as
        // laid out, while any non-empty value shows the same fixed text.
        if (!url.isNullOrEmpty()) {
            // Each paragraph tag in the string becomes a paragraph break in the styled text set on
            // the view.
            rootView.about.text = Html.fromHtml(html)
        }
    }
}
