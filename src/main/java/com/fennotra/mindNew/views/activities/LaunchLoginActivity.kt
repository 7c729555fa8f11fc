/*
 * Shows a launch screen with a three-image tutorial pager that advances on its own, plus two ways
 * on: a tappable span at the end of the login text opens LoginHomeScreen, and the create-account
 * view opens RegistrationActivity. onCreate builds the span, fills the pager and, after a 3-second
 * delay, starts a UIUpdater built around autoScrollPage with 10000. The page callbacks and
 * autoScrollPage share currentPositionOfViewpager, so auto-advance continues from whatever page
 * the user swiped to. Updates stop on pause, destroy or any click, and onResume restarts them only
 * after the first delayed start has run.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityLaunchLoginBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.utils.UIUpdater
import com.fennotra.mindNew.views.adapters.TutorialAdapter

class LaunchLoginActivity : BaseActivity<ActivityLaunchLoginBinding>(ActivityLaunchLoginBinding::inflate),
    View.OnClickListener,
    ViewPager.OnPageChangeListener {
    private var tutorialAdapter: TutorialAdapter? = null
    private var listOfImages: ArrayList<Int> = ArrayList()
    /**
     * Pager index shared by the page-change callbacks and autoScrollPage.
     */
    private var currentPositionOfViewpager = 0
    override fun subscriptionUpdated() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan()

        listOfImages.add(R.drawable.ic_onbording1)
        listOfImages.add(R.drawable.ic_onbording2)
        listOfImages.add(R.drawable.ic_onbording3)


        tutorialAdapter = TutorialAdapter(listOfImages)

        rootView.tutorialPager.setAdapter(tutorialAdapter)
        rootView.viewPagerCountDots.setupWithViewPager(rootView.tutorialPager);
        rootView.tutorialPager.setCurrentItem(0)
        rootView.tutorialPager.addOnPageChangeListener(this)
        setUiPageViewController()

        rootView.tvCreateAccount.setOnClickListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Written on every scroll frame, so a manual swipe moves the auto-scroll starting point
        // too.
        currentPositionOfViewpager = position
    }

    override fun onPageSelected(position: Int) {
        currentPositionOfViewpager = position
        rootView.tutorialPager.setCurrentItem(currentPositionOfViewpager, true)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    // Advances the tutorial pager, wrapping back to the first page after the last one
    val autoScrollPage: Runnable by lazy {
        Runnable {
            // With three images the last index is 2, so from 2 the pager wraps to 0;
            // tutorialAdapter is set in onCreate before the updater can start.
            if (currentPositionOfViewpager >= tutorialAdapter!!.list.size - 1) {
                currentPositionOfViewpager = 0
            } else {
                currentPositionOfViewpager = currentPositionOfViewpager + 1
            }
            rootView.tutorialPager.setCurrentItem(currentPositionOfViewpager, true)
        }
    }
    /**
     * Becomes true only inside the delayed block, so an onResume within the first 3 seconds does
     * not start scrolling early.
     */
    private var isTutorialStart = false
    private fun setUiPageViewController() {
        if (!isTutorialStart) {

            // Handler() binds to the calling thread's looper, here the main thread, so the start
            // runs on the UI thread after 3000 ms.
            Handler().postDelayed(
                {
                    uiupdaterforBanner.startUpdates()
                    isTutorialStart = true
                }, 3000
            )
        }
    }

    override fun onPause() {
        super.onPause()
        uiupdaterforBanner.stopUpdates()
    }

    override fun onResume() {
        if (isTutorialStart) {
            uiupdaterforBanner.startUpdates()
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        uiupdaterforBanner.stopUpdates()
    }

    val uiupdaterforBanner: UIUpdater by lazy {
        UIUpdater(autoScrollPage, 10000)
    }

    private fun setSpan() {

        val str = SpannableString(getString(R.string.msgLogin))

        val ss1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                tracker.logEvent(AnalyticTrackers.EventName.MA_Login)
                // Disabled for 500 ms after a tap so rapid repeated taps do not open
                // LoginHomeScreen several times.
                rootView.tvLogin.setEnabled(false);
                val intent = Intent(this@LaunchLoginActivity, LoginHomeScreen::class.java)
                startActivity(intent)
                animateEnterTransition()
                var handler = Handler();
                handler.postDelayed({
                    rootView.tvLogin.setEnabled(true);
                }, 500);

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline that ClickableSpan draws by default.
                ds.isUnderlineText = false
            }
        }
        // All three spans cover index 24 to the end, so msgLogin must be longer than 24 characters
        // or setSpan throws.
        str.setSpan(ss1, 24, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
            24,
            str.length,
            0
        )
        str.setSpan(StyleSpan(Typeface.BOLD), 24, str.length, 0)
        rootView.tvLogin.text = str
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the tap background.
        rootView.tvLogin.movementMethod = LinkMovementMethod.getInstance()
        rootView.tvLogin.highlightColor = Color.TRANSPARENT

    }

    override fun onClick(view: View) {
        // Runs for any clicked view, not just tvCreateAccount; scrolling comes back only through
        // onResume.
        uiupdaterforBanner.stopUpdates()
        if (view == rootView.tvCreateAccount) {
            tracker.logEvent(AnalyticTrackers.EventName.MA_Create_account)
            startActivity(Intent(this, RegistrationActivity::class.java))
            animateEnterTransition()
        }
    }
}
