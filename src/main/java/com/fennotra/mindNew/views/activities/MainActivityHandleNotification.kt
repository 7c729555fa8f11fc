/*
 * Turns a notification's data bundle into navigation inside MainActivity. After a 200 ms pause,
 * the extension reads a push type, an optional id and an optional JSON payload from the intent,
 * then picks a branch. One branch logs analytics and opens comments for a post, and the others tap
 * a bottom-menu tab. Some branches then launch a separate coroutine that waits another 200 ms and
 * taps a button in the fragment now in the home container, so those clicks run after this function
 * has returned.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.utils.comment_request_code
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import com.fennotra.mindNew.views.fragments.MenuStatsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

// MainActivity's own private handleNotification launches this; the member hides the extension
// inside the class, so it is reached through this function.
internal suspend fun handleNotificationTask(it: Intent, activity: MainActivity) = activity.handleNotification(it)

internal suspend fun MainActivity.handleNotification(it: Intent) {
        // This suspends only the calling coroutine; the extras and views are read after the pause.
        delay(200)
        // The extras must hold a Bundle under notificationDataBundle, or the non-null assertion or
        // the cast throws.
        val bundle = it.extras!!.get("notificationDataBundle") as Bundle
        // nId is null only when the key is absent; a stored null value becomes the empty string
        // through the default.
        val nId: String? = if (bundle.containsKey("nId")) {
            bundle.getString("nId", "")!!
        } else {
            null
        }
        val vOther: JSONObject? = if (bundle.containsKey("vOther")) {
            // A vOther string that is not valid JSON makes the JSONObject constructor throw,
            // ending this function.
            JSONObject(bundle.getString("vOther", "")!!)
        } else {
            null
        }
        // A missing push type becomes the empty string, which matches no branch, as do unlisted
        // codes such as "2"; "0" matches but does nothing.
        val nPushType: String = bundle.getString("nPushType", "")!!

        when (nPushType) {
            "0" -> {
            }

            "1" -> {
                // postUpdateType "1" logs the shared event, "2" the trending one, and any other
                // value logs nothing.
                if (vOther != null && vOther.has("postUpdateType")) {
                    val postUpdateType = vOther.getString("postUpdateType")

                    if (postUpdateType == "1"){
                        tracker.logEvent(
                            AnalyticTrackers.EventName.Support_Shared_Notification_Opened,
                            Session.user
                        )
                    }else if (postUpdateType == "2"){
                        tracker.logEvent(
                            AnalyticTrackers.EventName.Support_Trending_Notification_Opened,
                            Session.user
                        )
                    }

                }

                // Without a postId, the empty string is sent on as POST_ID.
                val postId : String = if (vOther != null && vOther.has("postId")){
                    vOther.getString("postId")
                }else{
                    ""
                }

                // For example, with nId present and vOther {"postId":"42","vName":"a"},
                // CommentsActivity starts with POST_ID "42" and TYPE "a". Session.user must be set
                // here, or the assertion throws.
                if (nId != null && vOther != null && vOther.has("vName")) {
                    val intent = Intent(this, CommentsActivity::class.java)
                    intent.putExtra("POST_ID", postId)
                    intent.putExtra("USER_TYPE", Session.user!!.id)
                    intent.putExtra("TYPE", vOther.getString("vName"))
                    // The result comes back to this activity under comment_request_code.
                    startActivityForResult(intent, comment_request_code)
                }

            }

            "3" -> {
                // Codes 3 to 5 tap a tab, so the tab's own click handling does the fragment
                // switch.
                rootView.menuHome.performClick()
            }

            "4" -> {
                rootView.menuStat.performClick()
            }

            "5" -> {
                rootView.menuCommunity.performClick()
            }

            "6" -> {
                rootView.menuEntry.performClick()
                // The lifecycle scope lets handleNotification return at once, and the wait gives
                // the tab click time to take effect before the second tap.
                lifecycleScope.launch {
                    delay(200)
                    rootView.btnSwitchEntryView.performClick()
                }
            }

            "7" -> {
                rootView.menuStat.performClick()
                lifecycleScope.launch {
                    delay(200)
                    val currentFragment: Fragment? =
                        supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)

                    // If the container does not hold a MenuStatsFragment after the wait, no media
                    // click happens.
                    if (currentFragment != null && currentFragment is MenuStatsFragment) {
                        currentFragment.rootView.btnAllMedia.performClick()
                    }
                }
            }

            "8" -> {
                rootView.menuHome.performClick()
                lifecycleScope.launch {
                    delay(200)
                    val currentFragment: Fragment? =
                        supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)

                    // Codes 8 and 9 tap a home-screen button only when the container holds a
                    // MenuHomeFragment.
                    if (currentFragment != null && currentFragment is MenuHomeFragment) {
                        currentFragment.rootView.btnGuidedJournal.performClick()
                    }
                }
            }

            "9" -> {
                rootView.menuHome.performClick()
                lifecycleScope.launch {
                    delay(200)
                    val currentFragment: Fragment? =
                        supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)

                    if (currentFragment != null && currentFragment is MenuHomeFragment) {
                        currentFragment.rootView.btnPromptOfTheDay.performClick()
                    }
                }
            }

        }
    }
