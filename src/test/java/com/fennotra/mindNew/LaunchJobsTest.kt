/*
 * Walks the launch, sign-up, log-in and onboarding flows as a user would. Each test starts from a
 * fresh SplashActivity and follows the screens it opens through AppDriver. Server answers are set
 * through AppDriver.backend (version fields, accounts, device tokens). Results are read back
 * through AppRetrofit calls, Session, and Robolectric shadows of toasts, dialogs, alarms, popups
 * and started activities. The helpers at the end build the usual paths to the login and
 * registration screens and supply what Google sign-in and Firebase messaging would hand the app.
 * Emails carry System.nanoTime, so each test's accounts get their own addresses.
 */
package com.fennotra.mindNew

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.R
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.views.activities.AppMaintenanceActivity
import com.fennotra.mindNew.views.activities.AppUpdateActivity
import com.fennotra.mindNew.views.activities.ForgotPasswordActivity
import com.fennotra.mindNew.views.activities.IntroducationHome
import com.fennotra.mindNew.views.activities.IntroductionStep1
import com.fennotra.mindNew.views.activities.IntroductionStep2
import com.fennotra.mindNew.views.activities.IntroductionStep3
import com.fennotra.mindNew.views.activities.IntroductionStep4
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import com.fennotra.mindNew.views.activities.LockActivity
import com.fennotra.mindNew.views.activities.LoginActivity
import com.fennotra.mindNew.views.activities.LoginHomeScreen
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.MoodActivity
import com.fennotra.mindNew.views.activities.PrivacyPolicyActivity
import com.fennotra.mindNew.views.activities.RegistrationActivity
import com.fennotra.mindNew.views.activities.RegistrationStep1Activity
import com.fennotra.mindNew.views.activities.RegistrationStep2Activity
import com.fennotra.mindNew.views.activities.SplashActivity
import com.fennotra.mindNew.views.activities.SubscriptionActivity
import com.fennotra.mindNew.views.activities.TermsCondtionActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Launch, sign-up, log-in and onboarding, each from the app's start. */
class LaunchJobsTest : AppTest() {

    // ---- version gate ------------------------------------------------------------------

    @Test
    fun `maintenance mode on the server stops the app at the maintenance screen`() {
        // withAppVersion puts the server field back and finishes every activity afterwards, even
        // when the assertion fails.
        withAppVersion("isMaintenanceMode" to "1") {
            val next = AppDriver.follow(splash())
            assertEquals(AppMaintenanceActivity::class.java, next.javaClass)
        }
    }

    @Test
    fun `a newer version on the server opens the update screen, forced or with not now`() {
        // Version "9.0" with force_update "1" is treated as newer than the installed app, and the
        // update screen hides its not-now link, so the user can't get past it.
        withAppVersion("app_version" to "9.0", "force_update" to "1") {
            val update = AppDriver.follow(splash()) as AppUpdateActivity
            assertEquals(View.GONE, update.rootView.tvNotNow.visibility)
        }
        // The second block uses "10.0" with force_update "0", so not now is offered. A new splash
        // is launched because withAppVersion finished the first one.
        withAppVersion("app_version" to "10.0", "force_update" to "0") {
            val splash = splash()
            val update = AppDriver.follow(splash) as AppUpdateActivity
            update.rootView.tvNotNow.performClick()
            val result = shadowOf(update)
            assertTrue(update.isFinishing)
            // Robolectric doesn't carry the update screen's result back to the splash by itself.
            // The result code and intent it set are delivered by hand, and then the splash goes on
            // to the login entry.
            shadowOf(splash).receiveResult(shadowOf(splash).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
            assertEquals(LaunchLoginActivity::class.java, AppDriver.follow(splash).javaClass)
        }
    }

    // ---- launch routing, session expiry --------------------------------------------

    @Test
    fun `a signed-in user is routed at launch to home, or to the lock with a pin`() {
        // First case: a signed-in user without a PIN. After every screen is finished, a fresh
        // launch goes straight to home.
        val email = email("route")
        AppDriver.createAccount(email)
        assertEquals(MainActivity::class.java, AppDriver.signIn(email).javaClass)
        AppDriver.finishAll()
        assertEquals(MainActivity::class.java, AppDriver.follow(splash()).javaClass)

        // Sets a PIN and turns the lock on at the server through the app's own API client, using
        // the token the first sign-in stored.
        runBlocking {
            AppRetrofit.apiServices.setPinAsync("1234").await()
            AppRetrofit.apiServices.setLockAsync(1, 0).await()
        }
        AppDriver.finishAll()
        // Session is cleared and the user signs in again before the launch, so the routing depends
        // on what this second sign-in brings back now that the PIN is set.
        Session.clearSession()
        AppDriver.signIn(email)
        AppDriver.finishAll()
        assertEquals(LockActivity::class.java, AppDriver.follow(splash()).javaClass)
    }

    @Test
    fun `a session the server no longer knows ends and the app returns to the login entry`() {
        val email = email("expiry")
        AppDriver.createAccount(email)
        AppDriver.signIn(email)
        AppDriver.finishAll()
        // Logging out at the server with the stored token leaves the app's Session still holding
        // the user, so the launch still reaches home first.
        runBlocking { AppRetrofit.apiServices.logout().await() }

        val main = AppDriver.follow(splash()) as MainActivity
        // Home's use of the token the server no longer knows then sends the app back to the login
        // entry. The expiry toast shows and Session.user is cleared.
        assertEquals(LaunchLoginActivity::class.java, AppDriver.follow(main).javaClass)
        assertEquals("Session expired. Please Login again!", ShadowToast.getTextOfLatestToast())
        assertNull(Session.user)
    }

    // ---- intro carousel ----------------------------------------------------------------

    @Test
    fun `the login entry pages through the intro on its own`() {
        val entry = AppDriver.follow(splash()) as LaunchLoginActivity
        assertEquals(0, entry.rootView.tutorialPager.currentItem)
        // The pager starts on page 0 and turns with no input. The wait limit is 30000, well above
        // the 10000 used when following screens.
        AppDriver.waitFor(30000) { entry.rootView.tutorialPager.currentItem == 1 }
    }

    // ---- email log-in ------------------------------------------------------------------

    @Test
    fun `log in with email opens home and the session holds the user and a working token`() {
        val email = email("login")
        AppDriver.createAccount(email, name = "Lena")
        val main = AppDriver.signIn(email)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(email, Session.user!!.email)
        // The profile is read back with the token the sign-in stored. That shows the token works
        // and that the name is the one createAccount set.
        val profile = runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!! }
        assertEquals("Lena", profile.results!!.name)
    }

    @Test
    fun `the log-in form refuses a malformed email before any call and shows the server's refusal`() {
        val email = email("wrongpw")
        AppDriver.createAccount(email)
        val form = loginForm()
        // An address without an at sign fails the form's own check. The error text appears and no
        // toast shows, so no request reached the server.
        AppDriver.type(form.rootView.edLoginEmail, "not-an-email")
        AppDriver.type(form.rootView.edLoginPassword, "secret123")
        form.rootView.tvSignIn.performClick()
        AppDriver.waitFor { AppDriver.visibleTexts(form).contains(form.getString(R.string.error_invalid_email)) }
        assertNull(ShadowToast.getTextOfLatestToast())

        // With a real account and a wrong password, the form passes its own check and the server's
        // refusal comes back as a toast. No screen starts and nobody is signed in.
        AppDriver.type(form.rootView.edLoginEmail, email)
        AppDriver.type(form.rootView.edLoginPassword, "wrong-password")
        form.rootView.tvSignIn.performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect email or password" }
        assertNull(shadowOf(form).nextStartedActivity)
        assertNull(Session.user)
    }

    // ---- Google sign-in / sign-up ------------------------------------------------------

    @Test
    fun `Google sign-in shows Play services' error here, and an account handed back logs in`() {
        val home = loginHome()
        // Opening the login home already shows a dialog. googleTapShowsError dismisses it and
        // checks that the Google button brings it back.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        googleTapShowsError(home, home.rootView.rlGoogle)

        val email = email("google")
        // Delivers the chosen account as the result for request code 9001, in place of the sign-in
        // screen that can't open here.
        shadowOf(home).callOnActivityResult(9001, Activity.RESULT_OK, googleSignIn(email, "Gus Google"))
        val next = AppDriver.follow(home)
        // A new Google user lands on the plans screen, not on home.
        assertEquals(SubscriptionActivity::class.java, next.javaClass)
        assertEquals(email, Session.user!!.email)
        val profile = runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!! }
        assertEquals("Gus Google", profile.results!!.name)
        assertEquals("2", profile.results!!.nSignUpType)
    }

    @Test
    fun `Google sign-up checks the email, takes the age and logs in`() {
        // The token is stored before sign-up, so the backend can hold it with the new account; the
        // last line checks it there.
        val token = firebaseHandsToken()
        val registration = registration()
        googleTapShowsError(registration, registration.rootView.rlGoogle)
        val email = email("googleup")
        shadowOf(registration).callOnActivityResult(9001, Activity.RESULT_OK, googleSignIn(email, "Una Up"))
        // Google sign-up skips step 1 and lands on step 2, with the name from the account already
        // filled in.
        val step2 = AppDriver.follow(registration) as RegistrationStep2Activity
        assertEquals("Una Up", step2.rootView.edName.text.toString())
        AppDriver.type(step2.rootView.edAge, "41")
        step2.rootView.tvRegister.performClick()
        assertEquals(SubscriptionActivity::class.java, AppDriver.follow(step2).javaClass)
        val profile = runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!! }
        // The age typed in step 2 reaches the server as dob.
        assertEquals("41", profile.results!!.dob)
        assertEquals(token, AppDriver.backend.deviceTokenOf(email))
    }

    // ---- email sign-up -----------------------------------------------------------------

    @Test
    fun `sign up with email creates the account and opens the plans`() {
        // Stores a push token before sign-up. This test doesn't check the value.
        firebaseHandsToken()
        val email = email("signup")
        // Tapping the email option on the registration screen opens step 1.
        val step1 = AppDriver.follow(registration().also { it.rootView.rlEmail.performClick() }) as RegistrationStep1Activity
        AppDriver.type(step1.rootView.edRegEmail, email)
        AppDriver.type(step1.rootView.edRegPassword, "secret123")
        step1.rootView.tvNextStep.performClick()
        val step2 = AppDriver.follow(step1) as RegistrationStep2Activity
        AppDriver.type(step2.rootView.edName, "Sam")
        AppDriver.type(step2.rootView.edAge, "28")
        step2.rootView.tvRegister.performClick()
        assertEquals(SubscriptionActivity::class.java, AppDriver.follow(step2).javaClass)

        // With every screen finished and Session cleared, signing in to the new account opens
        // IntroducationHome, where onboarding starts. The session holds the name entered in step
        // 2.
        AppDriver.finishAll()
        Session.clearSession()
        assertEquals(IntroducationHome::class.java, AppDriver.signIn(email).javaClass)
        assertEquals("Sam", Session.user!!.name)
    }

    @Test
    fun `sign-up refuses a taken email, an empty password and an empty name`() {
        val taken = email("taken")
        AppDriver.createAccount(taken)
        val step1 = AppDriver.follow(registration().also { it.rootView.rlEmail.performClick() }) as RegistrationStep1Activity
        AppDriver.type(step1.rootView.edRegEmail, taken)
        // The password is still empty, so the form stops at its own check before the server can
        // refuse the taken email.
        step1.rootView.tvNextStep.performClick()
        AppDriver.waitFor { AppDriver.visibleTexts(step1).contains(step1.getString(R.string.error_empty_password)) }

        AppDriver.type(step1.rootView.edRegPassword, "secret123")
        step1.rootView.tvNextStep.performClick()
        // Once a password is filled in, the server's refusal of the taken email comes back as a
        // toast and step 1 stays open.
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "This email is already registered" }
        assertNull(shadowOf(step1).nextStartedActivity)

        // A new email with the same password passes step 1, and step 2 is then submitted with no
        // name.
        AppDriver.type(step1.rootView.edRegEmail, email("noname"))
        step1.rootView.tvNextStep.performClick()
        val step2 = AppDriver.follow(step1) as RegistrationStep2Activity
        step2.rootView.tvRegister.performClick()
        AppDriver.waitFor { AppDriver.visibleTexts(step2).contains(step2.getString(R.string.error_invalid_name)) }
        // Nobody is signed in after any of the three refusals.
        assertNull(Session.user)
    }

    @Test
    fun `the terms and privacy links of sign-up open the server's pages`() {
        val step1 = AppDriver.follow(registration().also { it.rootView.rlEmail.performClick() }) as RegistrationStep1Activity
        // The terms message holds clickable spans: the first one found opens the terms and the
        // second opens the privacy page.
        val spans = (step1.rootView.tvmsgTerms.text as android.text.Spanned)
            .let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }
        spans[0].onClick(step1.rootView.tvmsgTerms)
        val terms = AppDriver.follow(step1)
        assertEquals(TermsCondtionActivity::class.java, terms.javaClass)
        spans[1].onClick(step1.rootView.tvmsgTerms)
        val privacy = AppDriver.follow(step1)
        assertEquals(PrivacyPolicyActivity::class.java, privacy.javaClass)
        // The pages are checked only after both screens are open. Each loads its HTML from the
        // server into a web view, so the text arrives later.
        AppDriver.waitFor { pageShown(terms).contains("Terms and conditions") }
        AppDriver.waitFor { pageShown(privacy).contains("Privacy policy") }
    }

    // ---- device token ------------------------------------------------------------------

    @Test
    fun `the push token Firebase hands the app reaches the server when home opens`() {
        // The token is waited for rather than checked at once, because home sends it after it
        // opens.
        val token = firebaseHandsToken()
        val email = email("token")
        AppDriver.createAccount(email)
        AppDriver.signIn(email)
        AppDriver.waitFor { AppDriver.backend.deviceTokenOf(email) == token }
    }

    // ---- forgot password ---------------------------------------------------------------

    @Test
    fun `forgot password sends the link and says so, and refuses bad or unknown emails`() {
        val email = email("forgot")
        AppDriver.createAccount(email)
        val form = loginForm()
        AppDriver.clickLink(form.rootView.tvForgotPwd)
        val forgot = AppDriver.follow(form) as ForgotPasswordActivity

        // Three tries on one screen. A malformed address fails the local check, an unknown one is
        // refused by the server with a toast, and a registered one gets the confirmation dialog.
        AppDriver.type(forgot.rootView.edForgotEmail, "nobody")
        forgot.rootView.tvForgorPwd.performClick()
        AppDriver.waitFor { AppDriver.visibleTexts(forgot).contains(forgot.getString(R.string.error_invalid_email)) }

        AppDriver.type(forgot.rootView.edForgotEmail, email("unknown"))
        forgot.rootView.tvForgorPwd.performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "No account found with this email" }

        AppDriver.type(forgot.rootView.edForgotEmail, email)
        forgot.rootView.tvForgorPwd.performClick()
        AppDriver.waitFor { AppDriver.dialogTexts().contains(forgot.getString(R.string.msg_forgot_pwd)) }
        // The dialog's okay button finishes the forgot-password screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOkay).performClick()
        assertTrue(forgot.isFinishing)
    }

    // ---- onboarding --------------------------------------------------------------------

    @Test
    fun `onboarding saves the answers, sets the daily reminder, which a custom reminder with no day leaves, and opens home`() {
        val email = email("onboard")
        // With onboarded = false, sign-in stops at IntroducationHome instead of home.
        AppDriver.createAccount(email, onboarded = false)
        val intro = AppDriver.signIn(email) as IntroducationHome
        val step4 = answerQuestions(intro)
        // The time 8:30 is set on the picker directly. The next button then saves the answers and
        // the reminder and shows the closing popup.
        step4.rootView.timePicker.hour = 8
        step4.rootView.timePicker.minute = 30
        step4.rootView.tvNextStep4.performClick()
        AppDriver.waitFor { dialogShows(R.id.btnClosePopup) }

        // Exactly one alarm is scheduled, and Session keeps it under request code 512.
        val alarms = shadowOf(step4.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(1, alarms.size)
        assertEquals(512, Session.alarmList!!.single().tripAlarmReqCode)
        val profile = runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!!.results!! }
        assertEquals(1, profile.isOnboardingDone)
        assertEquals("1", profile.mind_companion_id)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClosePopup).performClick()
        // Closing the popup opens home, and the settings screen is reached from there.
        val settings = AppDriver.settingsOf(AppDriver.follow(step4) as MainActivity)
        settings.rootView.rlCustomiseReminder.performClick()
        // The customise-reminder sheet is a fragment tagged "Mind Alcove". The test waits until
        // its view exists before tapping inside it.
        AppDriver.waitFor { settings.supportFragmentManager.findFragmentByTag("Mind Alcove")?.view != null }
        val sheet = settings.supportFragmentManager.findFragmentByTag("Mind Alcove")!!
        // Setting a reminder with no day chosen only shows the select-day toast. The sheet stays
        // open, and the saved alarm and the scheduled alarm stay as they were.
        sheet.requireView().findViewById<View>(R.id.tvSetReminder).performClick()
        assertEquals(settings.getString(R.string.msg_seelct_day_alarm), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
        assertEquals(512, Session.alarmList!!.single().tripAlarmReqCode)
        val left = shadowOf(step4.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // The one scheduled alarm's PendingIntent still has request code 512, the same as the one
        // in Session, so the sheet scheduled nothing new.
        assertEquals(listOf(512), left.map { shadowOf(it.operation).requestCode })
    }

    @Test
    fun `the last step asks for a time or a skip, and its dialog can open the mood check-in`() {
        val email = email("skip")
        AppDriver.createAccount(email, onboarded = false)
        val step4 = answerQuestions(AppDriver.signIn(email) as IntroducationHome)
        // With no time chosen, the next button only shows the empty-time toast.
        step4.rootView.tvNextStep4.performClick()
        assertEquals(step4.getString(R.string.msg_empty_time), ShadowToast.getTextOfLatestToast())

        // The reminder link skips the time. A dialog shows and no alarm is scheduled.
        step4.rootView.tvReminder.performClick()
        AppDriver.waitFor { dialogShows(R.id.tvOkay) }
        assertTrue(shadowOf(step4.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.isEmpty())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOkay).performClick()
        // The dialog's okay button opens the mood check-in.
        assertEquals(MoodActivity::class.java, AppDriver.follow(step4).javaClass)
    }

    // ---- popups and app tour ----------------------------------------------------------

    @Test
    fun `every third launch with no entries offers the app features, whose tour starts on home`() {
        val email = email("features")
        AppDriver.createAccount(email, name = "fay")
        AppDriver.signIn(email)
        // Launches home again and again until the features dialog shows. The account has no
        // entries, and the dialog must show within three launches.
        var launches = 0
        do {
            AppDriver.finishAll()
            val main = AppDriver.follow(splash()) as MainActivity
            launches++
            AppDriver.waitFor { homeLoaded(main) }
        } while (!dialogShows(R.id.tvAppTour))
        assertTrue(launches <= 3)
        // The account was made with the name "fay", and the dialog shows it as "Fay".
        assertTrue(AppDriver.dialogTexts().any { it.contains("Fay") })

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAppTour).performClick()
        // The tour's first popup window is recognised by its title text.
        AppDriver.waitFor { tourShows("Write a quick journal entry in one click.") }
    }

    @Test
    fun `a check-in left unsaved from the welcome shows the unfortunate popup on home`() {
        val email = email("welcome")
        AppDriver.createAccount(email)
        AppDriver.signIn(email)
        AppDriver.finishAll()
        // Opened directly with the isOpenOraganisation extra, home shows a dialog whose okay
        // button opens the mood check-in.
        val main = AppDriver.launch(MainActivity::class.java, Intent().putExtra("isOpenOraganisation", true))
        AppDriver.waitFor { dialogShows(R.id.tvOkay) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOkay).performClick()
        val mood = AppDriver.follow(main) as MoodActivity
        // Backing out of the check-in without saving returns to home. Home then shows the
        // unfortunate popup and records in Session that it was seen.
        mood.onBackPressed()
        assertEquals(MainActivity::class.java, AppDriver.follow(mood).javaClass)
        AppDriver.waitFor { dialogShows(R.id.tvExploreYourOwn) }
        assertTrue(Session.unfortunatePopupSeen)
    }

    // ---- helpers --------------------------------------------------------------------------

    private fun email(what: String) = "$what-${System.nanoTime()}@example.com"

    private fun splash(): SplashActivity = AppDriver.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))

    private fun loginHome(): LoginHomeScreen {
        // Follows the splash to the login entry and takes its log-in link to the login home.
        val entry = AppDriver.follow(splash()) as LaunchLoginActivity
        AppDriver.clickLink(entry.rootView.tvLogin)
        return AppDriver.follow(entry) as LoginHomeScreen
    }

    private fun loginForm(): LoginActivity {
        val home = loginHome()
        home.rootView.rlEmail.performClick()
        return AppDriver.follow(home) as LoginActivity
    }

    /** With Play services missing, a tap on the Google button shows its error dialog again and starts nothing. */
    private fun googleTapShowsError(screen: Activity, button: View) {
        // Dismisses the dialog already showing, so that isShowing afterwards can only be true if
        // the tap showed it again.
        ShadowDialog.getLatestDialog().dismiss()
        button.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No activity was started, so the sign-in flow didn't go past the error.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    private fun registration(): RegistrationActivity {
        // Follows the splash to the login entry and takes its create-account button to the
        // registration screen.
        val entry = AppDriver.follow(splash()) as LaunchLoginActivity
        entry.rootView.tvCreateAccount.performClick()
        return AppDriver.follow(entry) as RegistrationActivity
    }

    /** Sets fields of the server's app/version answer for the block, then puts the old values back. */
    private fun withAppVersion(vararg fields: Pair<String, String>, block: () -> Unit) {
        // setAppVersionField returns the value it replaced. Those values are kept and put back in
        // finally.
        val old = fields.map { (k, v) -> k to AppDriver.backend.setAppVersionField(k, v) }
        try {
            block()
        } finally {
            old.forEach { (k, v) -> AppDriver.backend.setAppVersionField(k, v) }
            // Finishing every activity here keeps one block's screens from being picked up by the
            // next follow.
            AppDriver.finishAll()
        }
    }

    /**
     * Stands in for Play services handing back the picked account: the result intent its sign-in
     * screen returns, with the status and the account the app's onActivityResult reads.
     */
    private fun googleSignIn(email: String, name: String): Intent {
        // The id is "g-" plus the email's hash, so one email always gets the same id. The value
        // built from the clock is the current epoch second plus 3600, one hour ahead.
        val account = GoogleSignInAccount.zaa("g-" + email.hashCode(), null, email, name, null, null, null,
            System.currentTimeMillis() / 1000 + 3600, "g-" + email.hashCode(), setOf(Scope("email")))
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    /**
     * Stands in for Firebase's servers having given this install its push token: the token is
     * where the Firebase SDK keeps the one its servers gave, so the app's token task answers it.
     */
    private fun firebaseHandsToken(): String {
        // nanoTime gives each call its own token, so the token checked at the server belongs to
        // this call.
        val token = "fcm-" + System.nanoTime()
        val app = FirebaseApp.getInstance()
        val context = app.applicationContext
        // Called before the static store field is read, so that the store exists.
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // The token is saved by reflection, with the sender id from the app's Firebase options and
        // the installed version code.
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", app.options.gcmSenderId, token,
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString())
        return token
    }

    /** Steps 1-3 of onboarding, first choice on each; returns the reminder step. */
    private fun answerQuestions(intro: IntroducationHome): IntroductionStep4 {
        // Each step waits for its question list to lay out before its first row is tapped, then
        // moves to the next step.
        intro.rootView.tvBordingNext.performClick()
        val step1 = AppDriver.follow(intro) as IntroductionStep1
        pickFirst(step1, step1.rootView.rvQuestions)
        step1.rootView.tvNextStep1.performClick()
        val step2 = AppDriver.follow(step1) as IntroductionStep2
        pickFirst(step2, step2.rootView.rvQuestions)
        step2.rootView.tvNextStep2.performClick()
        val step3 = AppDriver.follow(step2) as IntroductionStep3
        pickFirst(step3, step3.rootView.rvQuestions)
        step3.rootView.tvNextStep3.performClick()
        return AppDriver.follow(step3) as IntroductionStep4
    }

    private fun pickFirst(activity: Activity, list: RecyclerView) {
        // Under Robolectric the list may not be laid out yet. While row 0 is absent, the list is
        // measured and laid out at 480 by 1600, and the check returns false so waitFor tries
        // again.
        AppDriver.waitFor { list.layoutManager!!.findViewByPosition(0) != null || run { list.measure(0, 0); list.layout(0, 0, 480, 1600); false } }
        list.layoutManager!!.findViewByPosition(0)!!.performClick()
    }

    /** The HTML a CMS screen's web view shows. */
    private fun pageShown(activity: Activity): String =
        shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data ?: ""

    /**
     * True only when the latest dialog is showing and contains a view with that id. With no dialog
     * at all it gives false.
     */
    private fun dialogShows(id: Int) =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true

    /** The home response has been shown: the people count is set from it. */
    private fun homeLoaded(main: MainActivity) = main.supportFragmentManager.fragments
        .filterIsInstance<com.fennotra.mindNew.views.fragments.MenuHomeFragment>()
        .any { it.view != null && it.rootView.txtPeopleCount.text.endsWith("people are currently expressing") }

    private fun tourShows(title: String): Boolean {
        // False when no popup window has opened yet.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: return false
        // The popup must be showing and its title must match the text exactly.
        return popup.isShowing && popup.contentView.findViewById<android.widget.TextView>(R.id.txtTitle).text == title
    }
}
