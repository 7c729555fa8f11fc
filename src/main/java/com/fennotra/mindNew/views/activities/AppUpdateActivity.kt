/*
 * Asks the user to update the app. The force_update extra decides whether a "not now" option
 * appears. That option returns RESULT_OK to the caller, while update opens the app's store page
 * and logs an analytics event.
 */
package com.fennotra.mindNew.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.fennotra.mind.databinding.ActivityAppUpdateBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers

class AppUpdateActivity : BaseActivity<ActivityAppUpdateBinding>(AppUpdateActivityInflater), View.OnClickListener {

  /**
   * Stays empty when the extra is absent, which hides the skip option below.
   */
  var isForceUpdate: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (intent != null && intent.hasExtra("force_update")) {
      isForceUpdate = intent.getStringExtra("force_update")!!
    }

    // Only the exact value "0" offers skipping, and "1" or an empty value hides that option.
    if (isForceUpdate == "0") {
      rootView.tvNotNow.visibility = View.VISIBLE
    } else {
      rootView.tvNotNow.visibility = View.GONE
    }

    rootView.tvNotNow.setOnClickListener(this)
    rootView.tvUpdate.setOnClickListener(this)
  }

  override fun onClick(view: View) {
    if (view == rootView.tvNotNow) {
      var intent = Intent()
      setResult(RESULT_OK, intent)
      finish()

    } else if (view == rootView.tvUpdate) {
      val appPackageName = packageName
      try {
        // The store app's URI is tried first. If no activity can handle it, the web page for the
        // same package is opened instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
      } catch (anfe: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
      }

      // The event is tied to a user only when Session holds one.
      if (Session.user == null) {
        tracker.logEvent(AnalyticTrackers.EventName.App_update)
      } else {
        tracker.logEvent(AnalyticTrackers.EventName.App_update, Session.user)
      }
    }

  }
  override fun subscriptionUpdated() {
  }
}
