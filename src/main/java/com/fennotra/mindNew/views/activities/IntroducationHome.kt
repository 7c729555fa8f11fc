/*
 * Shows a welcome screen in one of two variants, chosen by an isOpenOraganisation flag read from a
 * nested Bundle under the "bundle" extra. The flag picks the image, greeting and description. When
 * the user continues, the flag is passed on unchanged, in the same nested-bundle shape, to
 * IntroductionStep1. The other button skips that path and opens MoodActivity as the root of a
 * fresh task.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityIntroducationHomeBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers

class IntroducationHome :
    BaseActivity<ActivityIntroducationHomeBinding>(ActivityIntroducationHomeBinding::inflate) {

    var isOpenOraganisation = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()

        // If the extra is missing, the flag stays false and the default variant is shown. When the
        // key is present, the code expects it to hold a Bundle.
        if (intent.extras != null && intent.extras!!.containsKey("bundle")) {
            val bundle: Bundle? = intent?.getBundleExtra("bundle")
            isOpenOraganisation = bundle!!.getBoolean("isOpenOraganisation")
        }
        // Both branches read Session.user with !!, so a user must already be set when this screen
        // opens.
        if (isOpenOraganisation) {
            Glide.with(this).load(R.drawable.illustration_welcome_aboard).into(rootView.imgTop)
            rootView.tvName.text = String.format(
                getString(R.string.placeholder_welcome_fn),
                Session.user!!.name
            )
            rootView.tvDesc.text = getString(R.string.msg_thankyou_org)
        } else {
            tracker.logEvent(AnalyticTrackers.EventName.Welcome_view, Session.user)
            rootView.tvName.text = String.format(getString(R.string.placeholder_fn), Session.user!!.name)
        }
        rootView.tvBordingNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isOpenOraganisation", isOpenOraganisation)
            startActivity(
                Intent(this, IntroductionStep1::class.java)
                    .putExtra("bundle", bundle)
            )
        }
        rootView.tvCheckInYourMood.setOnClickListener {

            // NEW_TASK together with CLEAR_TASK empties the current task, so MoodActivity becomes
            // its only activity. The finish() call after it also ends this screen.
            startActivity(
                Intent(this, MoodActivity::class.java)
                    .putExtra("checkInYourMood", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    override fun subscriptionUpdated() {
    }
}
