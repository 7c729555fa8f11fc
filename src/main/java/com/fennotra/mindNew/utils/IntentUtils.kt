package com.fennotra.mindNew.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object IntentUtils {

    fun shareIntent(activity: Activity, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // A chooser is shown each time, even when the user has set a default app.
        activity.startActivity(Intent.createChooser(intent, "Share Using"))
    }

    /**
     * Opens this app's store page in the store app, or its web page when no app handles market
     * links.
     */
    fun openGooglePlay(activity: Activity) {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            // Used on phones without an app for market: links.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    /**
     * Opens a mail app addressed to the given email; only mail apps answer the mailto: scheme.
     */
    fun emailIntent(activity: Activity, email: String, subject: String, body: String) {
        // With mailto:, the address goes in the URI, so no EXTRA_EMAIL is needed.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(intent, "Send email"))
    }
}
