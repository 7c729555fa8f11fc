/*
 * Stand-in for firebase-analytics-ktx, which no registry serves: the one extension the app calls,
 * handing on to the served firebase-analytics.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
