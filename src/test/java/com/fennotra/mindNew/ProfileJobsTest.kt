/*
 * Robolectric tests drive the app's stats, profile and settings screens from sign-in onward and
 * check both what the screens show and what the backend then holds. Each test makes a fresh
 * account with `account`, may seed journal entries through the repository with `entries`, and
 * signs in through `AppDriver`. The `open…` helpers walk from the home screen to the stats,
 * profile or settings screen. `profileOnServer` and `logIn` then query the backend directly to
 * confirm a change took effect. Tests share the global `Session` and the latest dialog and toast
 * that Robolectric records, so each check reads them right after the action that produced them.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.AppDriver.api
import android.app.Activity
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.R
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.repository.MindAlcoveRepo
import com.fennotra.mindNew.views.activities.AboutUsActivity
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.activities.AvatarSelectionActivity
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.PrivacyPolicyActivity
import com.fennotra.mindNew.views.activities.ReferAndBlogActivity
import com.fennotra.mindNew.views.activities.SettingActivity
import com.fennotra.mindNew.views.activities.TermsCondtionActivity
import com.fennotra.mindNew.views.activities.WhatMakesYouFeelHappySelectionActivity
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import com.fennotra.mindNew.views.fragments.MenuStatsFragment
import com.fennotra.mindNew.views.fragments.ProfileFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Stats, profile and settings, each run from the app's start as a user runs it. */
class ProfileJobsTest : AppTest() {

    // ---- stats and profile ------------------------------------------------------------

    @Test
    fun `mood stats and the mood calendar show what the backend computed from the entries made`() {
        // The account is subscribed before signing in, because the stats figures are only shown to
        // subscribed users (the locked test below shows the other case).
        val email = account("stats")
        val today = LocalDate.now()
        // Two entries are dated today and one is dated twenty days back. The week view should
        // count only the two from today, and the month view should count all three.
        entries(email, "1" to null, "3" to null, "5" to today.minusDays(20))
        val main = AppDriver.subscribe(AppDriver.signIn(email)) as MainActivity
        val stats = openStats(main)

        // The week figures: moods "1" and "3" each make up one of the two entries this week, so
        // they show 50% and 50%, and mood "5" shows 0%.
        assertEquals(listOf("50%", "50%", "0%"), progress(stats))
        assertEquals("2", stats.rootView.txtWeeklyEntryCount.text.toString())
        assertTrue(stats.rootView.txtTotalEntries.text.contains("3"))
        // Today's calendar cell holds one dot for each of the two entries made today.
        assertEquals(listOf(2), calendarDots(stats, today.dayOfMonth))

        stats.rootView.btnMonth.performClick()
        // The month figures are fetched again, so the test waits until the third bar changes from
        // its weekly 0%.
        AppDriver.waitFor { progress(stats)[2] != "0%" }
        // With three entries, one per mood, the shares come to 33%, 33% and 34%.
        assertEquals(listOf("33%", "33%", "34%"), progress(stats))
    }

    @Test
    fun `what makes you happy is chosen from the stats and kept on the profile`() {
        val email = account("happy")
        val main = AppDriver.subscribe(AppDriver.signIn(email)) as MainActivity
        val stats = openStats(main)
        // A new account has no choice saved yet, so the stats screen shows the section that
        // invites the user to make one.
        assertEquals(View.VISIBLE, stats.rootView.sectionWhenWhatMakesYouHappyNotFound.visibility)

        stats.rootView.sectionWhenWhatMakesYouHappyNotFound.performClick()
        // `follow` returns the activity that the tap started on top of `main`.
        val choose = AppDriver.follow(main) as WhatMakesYouFeelHappySelectionActivity
        val tiles = choose.rootView.rvMoodWordList
        tile(tiles, 0).performClick()
        tile(tiles, 4).performClick()
        choose.rootView.tvContinue.performClick()
        AppDriver.waitFor { choose.isFinishing }
        // The finished selection screen's result has to be passed back by hand before the main
        // screen refreshes with the chosen words.
        handBack(main, choose)

        val shown = AppDriver.visibleTexts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Listen To Music", "Hug Someone")))
        // The tiles at positions 0 and 4 are stored on the server as "1,5".
        assertEquals("1,5", profileOnServer().vMakeyouhappy)

        // A word of one's own, saved and opened again, stays chosen when the choice is kept. The
        // stats are fetched again as on resuming, which gives the selection screen the saved choice.
        fun refetch() {
            // The text is cleared first so that the wait below ends only when the new fetch writes
            // a percentage. Otherwise the old "%" text would end the wait at once.
            stats.rootView.txtProgress1.text = ""
            stats.rootView.btnWeek.performClick()
            AppDriver.waitFor { stats.rootView.txtProgress1.text.endsWith("%") }
        }
        refetch()
        // After the refetch, this opens the selection screen again with the saved choice already
        // loaded.
        stats.rootView.rlEditWhatMakesYouHappy.performClick()
        val again = AppDriver.follow(main) as WhatMakesYouFeelHappySelectionActivity
        // Tapping tile 11 opens a dialog for the user's own word. After the word is submitted, the
        // tile is tapped again before continuing.
        tile(again.rootView.rvMoodWordList, 11).performClick()
        AppDriver.type(ShadowDialog.getLatestDialog().findViewById(R.id.edtWord), "Reading")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        tile(again.rootView.rvMoodWordList, 11).performClick()
        again.rootView.tvContinue.performClick()
        AppDriver.waitFor { again.isFinishing }
        handBack(main, again)
        // The user's own word is appended as "0(Reading)" after the two words already chosen.
        assertEquals("1,5,0(Reading)", profileOnServer().vMakeyouhappy)
        refetch()
        stats.rootView.rlEditWhatMakesYouHappy.performClick()
        val kept = AppDriver.follow(main) as WhatMakesYouFeelHappySelectionActivity
        // Opening the screen a third time shows the saved word on tile 11, so the choice survives
        // a round trip through the server.
        assertEquals("Reading", tile(kept.rootView.rvMoodWordList, 11, R.id.txtMoodWord).let { (it as TextView).text.toString() })
        kept.rootView.tvContinue.performClick()
        AppDriver.waitFor { kept.isFinishing }
        // Continuing without any change keeps the stored value exactly as it was.
        assertEquals("1,5,0(Reading)", profileOnServer().vMakeyouhappy)
    }

    @Test
    fun `a locked stats screen offers the plans instead of the figures`() {
        // This account is not subscribed, unlike the stats test above, so the stats screen stays
        // locked.
        val email = account("locked")
        entries(email, "1" to null)
        val main = AppDriver.signIn(email) as MainActivity
        val stats = openStats(main)
        assertEquals(View.VISIBLE, stats.rootView.sectionWhenStatNotAvailable.visibility)
        assertEquals(View.GONE, stats.rootView.sectionWhenStatAvailable.visibility)

        // On a locked screen the same section leads to the subscription screen. The check reads
        // the started intent's class name instead of following it.
        stats.rootView.sectionWhenWhatMakesYouHappyNotFound.performClick()
        assertEquals("com.fennotra.mindNew.views.activities.SubscriptionActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the profile shows the name, join date, plan and the counts of the entries made`() {
        val email = account("profile")
        // One entry has a mood and one has none. Both count towards the journal total of 2.
        entries(email, "1" to null, null to null)
        val profile = openProfile(AppDriver.signIn(email) as MainActivity)

        assertEquals("Ann", profile.rootView.txtUserName.text.toString())
        assertEquals("2", profile.rootView.tvJournalCount.text.toString())
        assertEquals("0", profile.rootView.tvCommunityPostCount.text.toString())
        assertEquals("Free", profile.rootView.tvPlan.text.toString())
        // The account was created during this test, so the expected join date is today, written as
        // day/month/year.
        val joined = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        assertEquals("Joined on: $joined", profile.rootView.txtJoiningDate.text.toString())
    }

    @Test
    fun `a built-in avatar becomes the profile photo the backend serves`() {
        val email = account("avatar")
        val main = AppDriver.signIn(email) as MainActivity
        val profile = openProfile(main)
        profile.rootView.imgEditPic.performClick()
        val avatars = AppDriver.follow(main) as AvatarSelectionActivity
        // Picks the avatar in the list's second cell. That screen then closes by itself, and its
        // result is handed back to the main screen.
        tile(avatars.rootView.rvAvatar, 1, R.id.imgAvatar).performClick()
        AppDriver.waitFor { avatars.isFinishing }
        handBack(main, avatars)

        val url = profileOnServer().user_image
        // The session's user image must match the URL the server now reports.
        assertEquals(url, Session.user!!.user_image)
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        // The PNG file signature carries the letters "PNG" in bytes 1 to 3, so this checks that
        // the URL serves a real PNG image.
        assertEquals("PNG", String(served, 1, 3))
    }

    @Test
    fun `a new nickname shows on the profile and is kept on the server`() {
        val email = account("name")
        val profile = openProfile(AppDriver.signIn(email) as MainActivity)
        profile.rootView.imgEditName.performClick()
        // The nickname sheet is a child of the profile fragment, so `sheet` looks for it in the
        // profile fragment's child manager.
        val sheet = sheet(profile)
        val field = sheet.requireView().findViewById<EditText>(R.id.etName)
        // The field starts out filled with the current name.
        assertEquals("Ann", field.text.toString())

        AppDriver.type(field, "Annie")
        sheet.requireView().findViewById<View>(R.id.tvChange).performClick()
        AppDriver.waitFor { profile.rootView.txtUserName.text.toString() == "Annie" }
        assertEquals("Annie", profileOnServer().name)
    }

    @Test
    fun `an empty nickname is refused before any call`() {
        val email = account("noname")
        val profile = openProfile(AppDriver.signIn(email) as MainActivity)
        profile.rootView.imgEditName.performClick()
        val sheet = sheet(profile)
        AppDriver.type(sheet.requireView().findViewById(R.id.etName), "")
        sheet.requireView().findViewById<View>(R.id.tvChange).performClick()
        // The toast appears right after the tap with no wait. The unchanged name on the server
        // confirms that nothing was sent.
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast())
        assertEquals("Ann", profileOnServer().name)
    }

    @Test
    fun `a sheet open on the profile or the settings closes when Android recreates the screen`() {
        val email = account("recreate")
        val main = AppDriver.signIn(email) as MainActivity
        val profile = openProfile(main)
        profile.rootView.imgEditName.performClick()
        sheet(profile)
        // Recreating the main activity brings back the home fragment rather than the profile, and
        // leaves no sheet behind.
        val home = AppDriver.recreate(main) as MainActivity
        assertTrue(current(home) is MenuHomeFragment)
        assertEquals(listOf<DialogFragment>(), AppDriver.sheets(home))

        // `allowStorage` is called before the loop, whose rows include the journal download.
        AppDriver.allowStorage()
        var settings = openSettings(home)
        for (row in listOf(R.id.rlChangePassword, R.id.rlPin, R.id.rlGiveFeedback, R.id.rlSuggestFeature, R.id.rlDownloadJournal)) {
            settings.findViewById<View>(row).performClick()
            AppDriver.waitFor { AppDriver.sheets(settings).isNotEmpty() }
            // `recreate` returns a new activity, so `settings` is reassigned and the next row is
            // tapped on the live instance.
            settings = AppDriver.recreate(settings) as SettingActivity
            assertEquals(listOf<DialogFragment>(), AppDriver.sheets(settings))
        }
    }

    // ---- settings, notification switch, password ---------------------------------------

    @Test
    fun `the settings screen reloads the profile from the server`() {
        val email = account("settings")
        val main = AppDriver.signIn(email) as MainActivity
        // Another device turns community notifications off after this one signed in.
        api(email) { editProfileAsync(null, hashMapOf("isCommunityNotification" to "0".toRequestBody("text/plain".toMediaType()))).await() }
        assertEquals(1, Session.user!!.isCommunityNotification)

        val settings = openSettings(main)
        assertTrue(AppDriver.visibleTexts(settings).contains(email))
        // Opening the settings screen fetches the profile again, and both the switch and
        // `Session.user` follow the server's value.
        AppDriver.waitFor { !settings.rootView.switchActive.isChecked }
        assertEquals(0, Session.user!!.isCommunityNotification)
    }

    @Test
    fun `the community notification switch is saved on the server`() {
        val email = account("switch")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        // A new account starts with community notifications on, so the switch is first seen
        // checked.
        AppDriver.waitFor { settings.rootView.switchActive.isChecked }

        settings.rootView.switchActive.performClick()
        // The wait is on the session value because the switch only updates it once the server call
        // returns.
        AppDriver.waitFor { Session.user!!.isCommunityNotification == 0 }
        assertEquals(0, profileOnServer().isCommunityNotification)
        assertFalse(settings.rootView.switchActive.isChecked)
    }

    @Test
    fun `a changed password is the one that logs in`() {
        val email = account("password")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        val sheet = passwordSheet(settings, "secret123", "fresh-pass-1", "fresh-pass-1")
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Your password has been changed" }
        // The sheet may still be in the middle of closing when the toast shows, so either state
        // counts as closed.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        // `logIn` returns the status code from the response body. Here 200 means the login
        // succeeded and 422 means it was refused.
        assertEquals(200, logIn(email, "fresh-pass-1"))
        assertEquals(422, logIn(email, "secret123"))
    }

    @Test
    fun `a wrong current password or a mismatched retype is refused`() {
        val email = account("badpass")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        passwordSheet(settings, "not-my-pass", "fresh-pass-1", "fresh-pass-1")
        // A wrong current password is refused by the server, which is why the check has to wait
        // for the toast.
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Your current password is incorrect" }

        val sheet = passwordSheet(settings, "secret123", "fresh-pass-1", "fresh-pass-2")
        // A mismatched retype is caught on the device. The toast is already there without any
        // wait, and the sheet stays open.
        assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
        // The old password still works, so neither attempt changed it.
        assertEquals(200, logIn(email, "secret123"))
    }

    // ---- feedback, rating, FAQ, pages --------------------------------------------------

    @Test
    fun `feedback and a feature suggestion are sent from the settings`() {
        val email = account("feedback")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        settings.rootView.rlGiveFeedback.performClick()
        send(settings, "Lovely app")
        // Each reply is checked by waiting for the toast that confirms the send.
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Thank you for your feedback" }

        settings.rootView.rlSuggestFeature.performClick()
        send(settings, "Dark mode please")
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Thank you for your suggestion" }
    }

    @Test
    fun `empty feedback is refused before any call`() {
        val email = account("nofeedback")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        settings.rootView.rlGiveFeedback.performClick()
        // The toast appears at once and the sheet stays open, so the empty text is refused on the
        // device.
        val sheet = send(settings, "")
        assertEquals("Please write your feedback.", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
    }

    @Test
    fun `the rating popup after the third entry takes a suggestion`() {
        val email = account("rating")
        // Two entries are seeded on the server, so the one written below through the UI is the
        // third.
        entries(email, null to null, null to null)
        val main = AppDriver.signIn(email) as MainActivity
        val home = main.supportFragmentManager.fragments.first { it is MenuHomeFragment } as MenuHomeFragment
        home.rootView.btnAddJournal.performClick()
        val write = AppDriver.follow(main) as AddJournalActivity
        // The question fields are added after the screen loads, so the test waits until the first
        // `EditText` exists inside the container.
        AppDriver.waitFor { firstEdit(write.rootView.questionContainer) != null }
        AppDriver.type(firstEdit(write.rootView.questionContainer)!!, "A third good day")
        write.rootView.btnSaveJournal.performClick()
        // The rating dialog appears after the save, and its suggestion button shows that it is the
        // dialog the test expects.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnGiveSuggestion) != null }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGiveSuggestion).performClick()
        // The suggestion sheet is attached to the journal activity itself, not to the main
        // activity.
        AppDriver.waitFor { write.supportFragmentManager.findFragmentByTag("Mind Alcove") != null }
        val sheet = write.supportFragmentManager.findFragmentByTag("Mind Alcove")!!
        AppDriver.type(sheet.requireView().findViewById(R.id.etFeedback), "More prompts")
        sheet.requireView().findViewById<View>(R.id.tvSend).performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Thank you for your suggestion" }
    }

    @Test
    fun `rate us opens the app's store page`() {
        val email = account("rate")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        settings.rootView.rlRateUs.performClick()
        // The store link is checked only through the started intent. No activity is followed.
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.fennotra.mind", store.dataString)
    }

    @Test
    fun `the FAQ opens the website's FAQ page`() {
        val email = account("faq")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        settings.rootView.rlFaq.performClick()
        val faq = AppDriver.follow(settings) as ReferAndBlogActivity
        // The FAQ screen loads a URL into its `WebView`, and the shadow records the last URL
        // loaded.
        val web = faq.rootView.webview as WebView
        assertEquals("https://www.app-site.example/faqs", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun `about us, terms and privacy show the pages the backend serves`() {
        val email = account("cms")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)

        settings.rootView.rlAboutUs.performClick()
        val about = AppDriver.follow(settings) as AboutUsActivity
        // The "about" text comes from the backend, so the test waits until it is filled in.
        AppDriver.waitFor { about.rootView.about.text.isNotEmpty() }
        assertTrue(about.rootView.about.text.startsWith("After 14 challenging"))

        settings.rootView.rlTerms.performClick()
        val terms = AppDriver.follow(settings) as TermsCondtionActivity
        // The terms and privacy pages are loaded as HTML data through `loadDataWithBaseURL`, so
        // the check reads that call's data, not a URL.
        AppDriver.waitFor { shadowOf(terms.rootView.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(terms.rootView.webView).lastLoadDataWithBaseURL.data.contains("Terms and conditions"))

        settings.rootView.rlPrivacyPolicy.performClick()
        val privacy = AppDriver.follow(settings) as PrivacyPolicyActivity
        AppDriver.waitFor { shadowOf(privacy.rootView.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(privacy.rootView.webView).lastLoadDataWithBaseURL.data.contains("Privacy policy"))
    }

    // ---- log out, delete, reminders ----------------------------------------------------

    @Test
    fun `log out ends the token on the server, cancels the reminder and returns to the login entry`() {
        val email = account("logout")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        // Schedules a reminder before logging out, so that the check after logout can show it was
        // cancelled.
        AlarmSetter.setExactAlarmForParticularDay(settings, 2, 8, 0, 0, "ALARM_DAILY", 512, "Time to write")
        // Keeps the token so it can be tried again after logout.
        val token = Session.apiToken
        settings.rootView.rlLogout.performClick()
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()

        val entry = AppDriver.follow(settings)
        assertEquals(LaunchLoginActivity::class.java, entry.javaClass)
        assertNull(Session.user)
        assertTrue(shadowOf(settings.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())
        // Puts the old token back into the session so the profile request is sent with it. The
        // server answers with 401 in the body, which shows the token was ended.
        Session.updateApiToken(token)
        assertEquals(401, runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!!.status_code })
    }

    @Test
    fun `a deleted account can no longer log in`() {
        val email = account("delete")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        settings.rootView.rlDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()

        val entry = AppDriver.follow(settings)
        assertEquals(LaunchLoginActivity::class.java, entry.javaClass)
        assertNull(Session.user)
        // Logging in with the account's original password is refused once the account is gone.
        assertEquals(422, logIn(email, "secret123"))
    }

    @Test
    fun `custom reminders set the alarm for the chosen days and window`() {
        val email = account("remind")
        val settings = openSettings(AppDriver.signIn(email) as MainActivity)
        settings.rootView.rlCustomiseReminder.performClick()
        AppDriver.waitFor { settings.supportFragmentManager.findFragmentByTag("Mind Alcove")?.view != null }
        val view = settings.supportFragmentManager.findFragmentByTag("Mind Alcove")!!.requireView()
        // The day chips run from Sunday to Saturday, matching `Calendar.DAY_OF_WEEK` values 1 to
        // 7. So `today - 1` is today's chip, and `today % 7` is tomorrow's chip, wrapping Saturday
        // (7) round to Sunday (0).
        val dayChips = listOf(R.id.llSu, R.id.llMo, R.id.llTu, R.id.llWe, R.id.llTh, R.id.llFr, R.id.llSa)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        view.findViewById<View>(dayChips[today - 1]).performClick()
        view.findViewById<View>(dayChips[(today % 7)]).performClick()
        view.findViewById<View>(R.id.imgPlus).performClick()
        // The range bar: 08:00 to 20:00 in quarter hours.
        val range = view.findViewById<com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar>(R.id.rbTime)
        // The values 32 and 80 quarter hours are 32/4 = 8 and 80/4 = 20, that is, 08:00 and 20:00.
        range.setMinStartValue(32f).setMaxStartValue(80f).apply()
        assertEquals("8:00 AM", view.findViewById<TextView>(R.id.tvStartTime).text.toString())
        assertEquals("8:00 PM", view.findViewById<TextView>(R.id.tvEndTime).text.toString())
        AppDriver.type(view.findViewById(R.id.etReminder), "Time to write")
        view.findViewById<View>(R.id.tvSetReminder).performClick()

        // Tomorrow's `DAY_OF_WEEK` is `today % 7 + 1`. On a Saturday (7) this gives 1, and sorting
        // gives [1, 7].
        val days = listOf(today, today % 7 + 1).sorted()
        val saved = Session.customAlarmBean!!
        assertEquals(days, saved.listOfSelectedDays)
        // With the window from 8:00 to 20:00, the saved times are 8:00 and 14:00.
        assertEquals(listOf(8 to 0, 14 to 0), saved.listOfWakeTime.map { it.hour to it.min })
        assertEquals(2, Session.alarmList!!.size)
        val alarms = shadowOf(settings.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Only one alarm is pending with the system, while `Session.alarmList` holds two.
        val alarm = alarms.single()
        assertEquals("ALARM_CUSTOM", shadowOf(alarm.operation).savedIntent.getBundleExtra("KEY_Alarm_Bundle")!!.getString("REPEAT_DAYS"))
        assertEquals(505, shadowOf(alarm.operation).requestCode)
        // The alarm must fire in the future.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun `a custom reminder needs a day, and a phone that stops apps first opens its auto-start screen`() {
        // The real brand is kept so that the `finally` block can restore it for the tests that run
        // after this one.
        val brand = Build.BRAND
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "xiaomi")
        val autoStart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Registering the auto-start activity with the package manager lets the app find that
        // screen on this device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addOrUpdateActivity(
            ActivityInfo().apply { packageName = autoStart.packageName; name = autoStart.className })
        try {
            val email = account("autostart")
            val settings = openSettings(AppDriver.signIn(email) as MainActivity)
            settings.rootView.rlCustomiseReminder.performClick()
            val popup = ShadowDialog.getLatestDialog()
            assertEquals(settings.getString(R.string.msg_auto_alert),
                popup.findViewById<TextView>(R.id.txtDialogMessage).text.toString())
            // Dismissing the notice starts the auto-start screen, and only then does the reminder
            // sheet open.
            popup.findViewById<View>(R.id.tvOkay).performClick()
            assertEquals(autoStart, shadowOf(settings).nextStartedActivity.component)

            AppDriver.waitFor { settings.supportFragmentManager.findFragmentByTag("Mind Alcove") != null }
            val sheet = settings.supportFragmentManager.findFragmentByTag("Mind Alcove")!!
            // Tapping set with no day chosen keeps the sheet open. No alarm list is saved and no
            // alarm is scheduled.
            sheet.requireView().findViewById<View>(R.id.tvSetReminder).performClick()
            assertTrue(sheet.isAdded)
            assertNull(Session.alarmList)
            assertTrue(shadowOf(settings.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        }
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private fun account(tag: String): String {
        // `nanoTime` makes the address unique, so tests never share an account.
        val email = "$tag-${System.nanoTime()}@example.com"
        AppDriver.createAccount(email)
        return email
    }

    /** Journal entries through the app's repository: each a mood id (or none) and a day (or today). */
    private fun entries(email: String, vararg moods: Pair<String?, LocalDate?>) {
        // The current token is saved and restored at the end, so seeding entries does not change
        // which user the session belongs to.
        val before = Session.apiToken
        val repo = koin<MindAlcoveRepo>()
        // Signs in through the repository and uses the last status the call emits, which carries
        // the login result with its token.
        val login = statuses(repo.login(LoginRequest(email, "secret123"))) {}.last().results as LoginResponse
        Session.updateApiToken(login.token)
        moods.forEach { (mood, day) ->
            val post = AddPostRequest().apply {
                post = "An entry"
                journalId = "1"
                moodBoardEmotionID = mood
                // When a day is given, the entry is backdated to 10:00 on that day. Otherwise the
                // server's own time for the entry is used.
                day?.let { created_at = "$it 10:00:00" }
            }
            // Every post must come back with status "1", or the test fails while still seeding.
            assertEquals("1", statuses(repo.addPost(post)) {}.last().status)
        }
        Session.updateApiToken(before)
    }

    /**
     * Reads the profile with whatever token the session holds at that moment.
     */
    private fun profileOnServer(): LoginResponse =
        runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!!.results!! }

    /**
     * Returns the status code from the response body, not the HTTP status.
     */
    private fun logIn(email: String, password: String): Int =
        runBlocking { AppRetrofit.apiServices.loginAsync(LoginRequest(email, password)).await().body()!!.status_code!! }

    private fun openStats(main: MainActivity): MenuStatsFragment {
        main.rootView.menuStat.performClick()
        AppDriver.waitFor { current(main) is MenuStatsFragment }
        val stats = current(main) as MenuStatsFragment
        // The stats figures arrive after the fragment appears, so the test waits until the first
        // bar shows a percentage.
        AppDriver.waitFor { stats.rootView.txtProgress1.text.endsWith("%") }
        return stats
    }

    private fun openProfile(main: MainActivity): ProfileFragment {
        // Waits for the home fragment before tapping its profile section. The profile opens in the
        // same container.
        AppDriver.waitFor { current(main) is MenuHomeFragment }
        (current(main) as MenuHomeFragment).rootView.profileSection.performClick()
        AppDriver.waitFor { current(main) is ProfileFragment }
        val profile = current(main) as ProfileFragment
        // Waits until the journal count text is made only of digits before the counts are read.
        AppDriver.waitFor { profile.rootView.tvJournalCount.text.all { it.isDigit() } }
        return profile
    }

    private fun openSettings(main: MainActivity): SettingActivity {
        openProfile(main).rootView.btnSettings.performClick()
        val settings = AppDriver.follow(main) as SettingActivity
        // Waits until the latest dialog, if there is one, is no longer showing before the settings
        // screen is used.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        return settings
    }

    /**
     * Returns the fragment shown in the main activity's home container, or null if there is none.
     */
    private fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(main.rootView.homeFragmentContainer.id)

    private fun sheet(host: Fragment): DialogFragment {
        // The sheet is added asynchronously, so the test waits until the tag "Mind Alcove" is
        // found in the host's child manager.
        AppDriver.waitFor { host.childFragmentManager.findFragmentByTag("Mind Alcove") != null }
        return host.childFragmentManager.findFragmentByTag("Mind Alcove") as DialogFragment
    }

    private fun passwordSheet(settings: SettingActivity, old: String, new: String, again: String): Fragment {
        settings.rootView.rlChangePassword.performClick()
        // Several fragments may be attached by now, including a sheet left from an earlier
        // attempt. So the wait is for a tagged sheet with a view, and the pick is the last
        // fragment that holds the old-password field.
        AppDriver.waitFor { settings.supportFragmentManager.findFragmentByTag("Mind Alcove")?.view != null }
        val sheet = settings.supportFragmentManager.fragments.last { it.view?.findViewById<View>(R.id.edtOldPass) != null }
        val view = sheet.requireView()
        AppDriver.type(view.findViewById(R.id.edtOldPass), old)
        AppDriver.type(view.findViewById(R.id.edtNewPass), new)
        AppDriver.type(view.findViewById(R.id.edtRetypeNewPass), again)
        view.findViewById<View>(R.id.tvResetPassword).performClick()
        return sheet
    }

    /** Types into the feedback sheet last opened on the settings screen and sends it. */
    private fun send(settings: SettingActivity, text: String): Fragment {
        // Several sheets may have been opened on the settings screen, so the test waits until the
        // last attached fragment shows the feedback field.
        AppDriver.waitFor { settings.supportFragmentManager.fragments.lastOrNull()?.view?.findViewById<View>(R.id.etFeedback) != null }
        val sheet = settings.supportFragmentManager.fragments.last()
        AppDriver.type(sheet.requireView().findViewById(R.id.etFeedback), text)
        sheet.requireView().findViewById<View>(R.id.tvSend).performClick()
        return sheet
    }

    private fun tile(list: RecyclerView, position: Int, id: Int = R.id.moodWordView): View {
        // Waits until the `RecyclerView` has laid out the cell at `position`, then returns the
        // child with `id`, which is the mood word view unless another is given.
        AppDriver.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    private fun handBack(to: Activity, from: Activity) {
        // Sends the finished activity's request intent, result code and result data to `to`.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        var frames = 0
        // The condition is false three times and true on the fourth check, so `waitFor` goes round
        // at least three more times. This gives the main screen a chance to act on the result.
        AppDriver.waitFor { frames++ == 3 }
    }

    /**
     * Returns the texts of the three progress bars, in order.
     */
    private fun progress(stats: MenuStatsFragment) = listOf(
        stats.rootView.txtProgress1, stats.rootView.txtProgress2, stats.rootView.txtProgress3
    ).map { it.text.toString() }

    /** The number of mood dots on the calendar's cells for that day of the shown month. */
    private fun calendarDots(stats: MenuStatsFragment, day: Int): List<Int> {
        val found = ArrayList<Int>()
        fun walk(view: View) {
            // A calendar cell is taken to be a `LinearLayout` with two children, whose first child
            // shows the day number. The count is the number of children in its second child.
            if (view is LinearLayout && view.childCount == 2 && (view.getChildAt(0) as? TextView)?.text == day.toString()) {
                found.add((view.getChildAt(1) as ViewGroup).childCount)
            } else if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // The list is cleared before each walk so that retries do not pile up results. The wait
        // ends once any matching cell has at least one dot.
        AppDriver.waitFor { stats.rootView.robotoCalendarPicker.let { c -> found.clear(); walk(c); found.any { it > 0 } } }
        return found
    }

    private fun firstEdit(view: View): EditText? {
        if (view is EditText) return view
        // Searches depth first and returns the first `EditText` found, or null if there is none.
        if (view is ViewGroup) for (i in 0 until view.childCount) firstEdit(view.getChildAt(i))?.let { return it }
        return null
    }
}
