/*
 * Top-level helpers for clickable text spans, app sharing, JSON conversion, time formatting,
 * hiding the keyboard and comparing version strings. Three helpers exist as both a plain function
 * and an extension; @JvmName renames one of each pair so their JVM signatures in AppUtilsKt do not
 * clash.
 */
package com.fennotra.mindNew.utils

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.fennotra.mind.R
import com.fennotra.mindNew.OnClickEvent
import com.fennotra.mindNew.views.activities.SettingActivity

/**
 * Colors the first occurrence of target, removes its underline and returns the same
 * SpannableString. Clicks only reach the span if the TextView uses a movement method such as
 * LinkMovementMethod.
 */
fun getSpannableString(target:String,spannableString: SpannableString,color:Int,listener: OnClickEvent): SpannableString {
    spannableString.spanWithClickable(target, object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    })
    return spannableString
}

/**
 * indexOf is case-sensitive and takes the first match; a missing target changes nothing. Example:
 * in "Read Terms now", "Terms" starts at 5, so the span covers 5 until 10.
 */
fun SpannableString.spanWithClickable(target: String, clickableSpan: ClickableSpan) {
    val start = indexOf(target)
    if (start >= 0) {
        setSpan(clickableSpan, start, start + target.length, 0)
    }
}

/**
 * The progress indicator is hidden before the chooser starts, so it shows only briefly; a null
 * appLink appears in the text as null.
 */
fun shareApp(context: SettingActivity, appLink: String?) {
    context.showProgress(context.getString(R.string.progress_please_wait), false)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    val shareBody = "I have been using this amazing app and would like to recommend it to you. " +
            "You can track your daily mood, write in customized journals and connect with an anonymous community." +
            " Download the app on IOS or Android now!"+ "\n$appLink"
    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
    context.hideProgress()
    context.startActivity(Intent.createChooser(intent, "Share Using"))
}

/**
 * Null json and any parsing exception both give null, so callers cannot tell bad input from absent
 * input.
 */
fun <T> getObjectFromJson(type: Class<T>, json: String?): T? {
    if (json == null) {
        return null
    }
    var obj: T? = null
    try {
        obj = Gson().fromJson(json, type) as T
    } catch (e: Exception) {
    }
    return obj
}

fun jsonFromObject(obj: Any?): String {
    return Gson().toJson(obj)
}

@JvmName("getTimeOf") fun Int.getTime(): String = getTime(this)
/**
 * Formats milliseconds as "mm : ss" and drops whole hours. Example: 3725000 gives 3725 seconds,
 * sec 5 and min 62 % 60 = 2, so "02 : 05"; negative parts show as "00".
 */
fun getTime(mili: Int): String {
    var seconds = mili / 1000
    val sec = seconds % 60
    seconds /= 60
    val min = seconds % 60
    seconds /= 60
    var m: String? = null
    var s: String? = null
    m = if (min in 0..9) {
        "0$min"
    } else if (min < 0) {
        "00"
    } else {
        min.toString()
    }
    s = if (sec in 0..9) {
        "0$sec"
    } else if (sec < 0) {
        "00"
    } else {
        sec.toString()
    }
    return "$m : $s"
}

@JvmName("hideKeyBoardOf") fun hideKeyBoard(activity: Activity) = activity.hideKeyBoard()
fun Activity.hideKeyBoard() {
    try {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // With no focused view, currentFocus!! throws, and the empty catch turns the call into
            // a no-op.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    } catch (ignored: Exception) {
    }
}

@JvmName("isAppLatestOf") fun String.isAppLatest(latestVersionFromServer: String) = isAppLatest(this, latestVersionFromServer)
/**
 * Returns true if either string is empty. A one-part version gets "0" appended, so "2" compares as
 * 2.0. Major and minor must be plain integers or toInt() throws NumberFormatException, while a
 * missing or non-numeric patch counts as 0 and further parts are ignored.
 */
fun isAppLatest(currentAppVersionName: String, latestVersionFromServer: String): Boolean {
    if (latestVersionFromServer.isNotEmpty()) {
        if (currentAppVersionName.isNotEmpty()) { //v1.0.15
            Log.i(
                "PackageInfoUtil",
                "isAppVersionIsLatest : C: $currentAppVersionName &  L :$latestVersionFromServer"
            )
            var currentVersionStringArray = currentAppVersionName.trim().split(".")
            if (currentVersionStringArray.isEmpty()) {
                currentVersionStringArray = currentVersionStringArray + "0"
                currentVersionStringArray = currentVersionStringArray + "0"
            } else if (currentVersionStringArray.size == 1) {
                currentVersionStringArray = currentVersionStringArray + "0"
            }
            var latestVersionStringArray = latestVersionFromServer.trim().split(".")
            if (latestVersionStringArray.isEmpty()) {
                latestVersionStringArray = latestVersionStringArray + "0"
                latestVersionStringArray = latestVersionStringArray + "0"
            } else if (latestVersionStringArray.size == 1) {
                latestVersionStringArray = latestVersionStringArray + "0"
            }
            Log.d(
                "PackageInfoUtil", "isAppVersionIsLatest : " + currentVersionStringArray.toString()
                        + " , " + latestVersionStringArray.toString() + " "
            )
            var isAppVersionIsLatest = true

            // Major, minor and patch parts are compared as numbers
            if (currentVersionStringArray[0].toInt() <= latestVersionStringArray[0].toInt()) {
                if (currentVersionStringArray[0].toInt() < latestVersionStringArray[0].toInt()) {
                    isAppVersionIsLatest = false
                } else if (currentVersionStringArray[0].toInt() == latestVersionStringArray[0].toInt()) {
                    if (currentVersionStringArray[1].toInt() < latestVersionStringArray[1].toInt()
                    ) {
                        isAppVersionIsLatest = false
                    } else if (currentVersionStringArray[1].toInt() == latestVersionStringArray[1].toInt()
                    ) {
                        if ((currentVersionStringArray.getOrNull(2)?.toIntOrNull() ?: 0) <
                            (latestVersionStringArray.getOrNull(2)?.toIntOrNull() ?: 0)
                        ) {
                            isAppVersionIsLatest = false
                        }
                    }
                }
            }
            return isAppVersionIsLatest
        }
    }
    return true
}
