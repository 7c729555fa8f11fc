/*
 * Drives the subscription and PIN-lock screens under Robolectric against the backend. Accounts are
 * made and signed in through AppDriver, and screens are reached by tapping real views. A finished
 * screen's result reaches its caller only through returnResult, which hands it over by hand. A
 * purchase set on PlayBilling is cleared after every test. Outcomes are checked in three places:
 * the screen started next, toasts and visible text, and the backend's own records read with direct
 * AppRetrofit calls.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.AppDriver.settingsOf
import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import billing.PlayBilling
import com.fennotra.mind.R
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.SubscriptionResponse
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.views.activities.AddJournalActivity
import com.fennotra.mindNew.views.activities.ForgotPinActivity
import com.fennotra.mindNew.views.activities.IntroducationHome
import com.fennotra.mindNew.views.activities.LockActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.SettingActivity
import com.fennotra.mindNew.views.activities.SplashActivity
import com.fennotra.mindNew.views.activities.SubscriptionActivity
import com.fennotra.mindNew.views.activities.SubscriptionGetCodeActivity
import com.fennotra.mindNew.views.activities.SubscriptionReqCodeActivity
import com.fennotra.mindNew.views.activities.setPinStep1
import com.fennotra.mindNew.views.activities.setPinStep2
import com.fennotra.mindNew.views.bottomsheets.ScreenLockSheet
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Subscription purchase, promo and organisation codes, and the PIN lock. */
class SubscriptionJobsTest : AppTest() {

    /**
     * Runs after each test, so a purchase set by one test cannot make the next one subscribed.
     */
    @After
    fun noPurchase() = PlayBilling.setPurchase(null)

    // ---- subscription purchase ------------------------------------------------------------

    @Test
    fun `a plan bought from a locked journal reaches the backend and the locked journals open`() {
        AppDriver.createAccount("buy@example.com")
        val main = AppDriver.signIn("buy@example.com") as MainActivity
        val home = home(main)
        // A locked journal: while unsubscribed, the tap starts the plans screen instead.
        home.rootView.btnDream.performClick()
        // nextStartedActivity takes the intent off the queue, so the later check sees only the
        // second tap's start.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // AppDriver.subscribe buys a plan, starting from main.
        AppDriver.subscribe(main)

        // Read from the backend directly, the subscription status is now 1.
        assertEquals(1, subscriptionOnBackend().subscription_status)
        home.rootView.btnDream.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AddJournalActivity::class.java.name, next.component!!.className)
        // The journal kind travels as the serializable extra JournalType.
        assertEquals(AddJournalActivity.JournalType.DREAM, next.getSerializableExtra("JournalType"))
    }

    @Test
    fun `with the store answering unpaid the onboarding plans stay open, say so and nothing is bought`() {
        AppDriver.createAccount("unpaid@example.com", onboarded = false)
        AppDriver.signIn("unpaid@example.com")
        // With onboarding not done, a start from splash must lead to the plans screen.
        val plans = AppDriver.follow(AppDriver.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))) as SubscriptionActivity
        // The buy button gets its listener only once the screen is ready; a click before that
        // would do nothing.
        AppDriver.waitFor { plans.rootView.rlSubscription.hasOnClickListeners() }

        // No purchase is set on PlayBilling here, so the store is expected to answer unpaid.
        plans.rootView.rlSubscription.performClick()

        assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast())
        assertFalse(plans.isFinishing)
        // Neither the session nor the backend records a subscription.
        assertFalse(Session.isSubscription())
        assertEquals(0, subscriptionOnBackend().subscription_status)
        // Closing the plans goes on to the introduction screen.
        plans.rootView.imgCancelSub.performClick()
        assertEquals(IntroducationHome::class.java, AppDriver.follow(plans).javaClass)
    }

    // ---- promo code -----------------------------------------------------------------------

    @Test
    fun `a promo code from the plans screen shows the annual plan with its discount`() {
        val plans = plansOf("promo@example.com")
        plans.rootView.tvGetCode.performClick()
        val getCode = AppDriver.follow(plans) as SubscriptionGetCodeActivity

        // The spaces and lower case are deliberate: the label checked below, Code: WELCOME20,
        // shows the code trimmed and upper-cased.
        AppDriver.type(getCode.rootView.edCode, " welcome20 ")
        getCode.rootView.tvGetCode.performClick()
        // A valid code closes the code screen with a result.
        AppDriver.waitFor { getCode.isFinishing }
        // The plans screen reacts only once the code screen's result is handed to it.
        returnResult(getCode, plans)

        // The annual plan's price now carries the discount.
        AppDriver.waitFor { AppDriver.visibleTexts(plans).any { it.contains("Rs.1519.20/annum") } }
        assertTrue(AppDriver.visibleTexts(plans).contains("Code: WELCOME20"))
    }

    @Test
    fun `the code screen refuses an empty code and an unknown one with the server's message`() {
        val plans = plansOf("badcode@example.com")
        plans.rootView.tvGetCode.performClick()
        val getCode = AppDriver.follow(plans) as SubscriptionGetCodeActivity

        // With the field empty, the error shows as text on the screen, not as a toast.
        getCode.rootView.tvGetCode.performClick()
        AppDriver.waitFor { AppDriver.visibleTexts(getCode).contains("Enter valid code") }

        AppDriver.type(getCode.rootView.edCode, "NOSUCHCODE")
        getCode.rootView.tvGetCode.performClick()
        // An unknown code gets the server's message as a toast, and the screen stays open.
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "This promo code is not valid" }
        assertFalse(getCode.isFinishing)
    }

    @Test
    fun `the coupon dialog in settings shows a wrong code and opens the discounted plan for a right one`() {
        AppDriver.createAccount("coupon@example.com")
        val settings = settingsOf(AppDriver.signIn("coupon@example.com") as MainActivity)
        settings.rootView.rlApplyCode.performClick()
        // The coupon entry is a dialog, reached through ShadowDialog.
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<EditText>(R.id.edCoupnaCode).setText("NOSUCHCODE")
        dialog.findViewById<View>(R.id.tvEnterCode).performClick()
        // A wrong code turns on the wrong-code row, carrying the you_have_entered_the_wrong_code
        // string.
        AppDriver.waitFor { dialog.findViewById<View>(R.id.rlWrongCode).visibility == View.VISIBLE }
        assertEquals(settings.getString(R.string.you_have_entered_the_wrong_code),
            dialog.findViewById<TextView>(R.id.tvWrongCode).text.toString())

        dialog.findViewById<EditText>(R.id.edCoupnaCode).setText("HALFYEAR50")
        // A right code starts the plans screen with the discounted annual price.
        dialog.findViewById<View>(R.id.tvEnterCode).performClick()
        val plans = AppDriver.follow(settings) as SubscriptionActivity
        AppDriver.waitFor { AppDriver.visibleTexts(plans).any { it.contains("Rs.949.50/annum") } }
        assertTrue(AppDriver.visibleTexts(plans).contains("Code: HALFYEAR50"))
    }

    // ---- organisation code request --------------------------------------------------------

    @Test
    fun `an organisation code request is sent and closes the code and plans screens`() {
        val plans = plansOf("org@example.com")
        plans.rootView.tvGetCode.performClick()
        val getCode = AppDriver.follow(plans) as SubscriptionGetCodeActivity
        getCode.rootView.tvReqCode.performClick()
        val request = AppDriver.follow(getCode) as SubscriptionReqCodeActivity

        // All three fields are filled: name, email and phone.
        AppDriver.type(request.rootView.edReqOrgName, "Harbour Clinic")
        AppDriver.type(request.rootView.edReqEmail, "office@harbour.example")
        AppDriver.type(request.rootView.edReqPhoneNo, "+44 20 7946 0000")
        request.rootView.tvreqCodeSubmit.performClick()
        // Submitting finishes the request screen, and its result code must be RESULT_OK.
        AppDriver.waitFor { request.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(request).resultCode)

        // Each result goes back one screen. The request's result closes the code screen, and the
        // code screen's result closes the plans, again with RESULT_OK.
        returnResult(request, getCode)
        assertTrue(getCode.isFinishing)
        returnResult(getCode, plans)
        assertTrue(plans.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(plans).resultCode)
        // A request alone grants no subscription.
        assertFalse(Session.isSubscription())
    }

    @Test
    fun `a request without the organisation's name is not sent`() {
        val plans = plansOf("orgless@example.com")
        plans.rootView.tvGetCode.performClick()
        val getCode = AppDriver.follow(plans) as SubscriptionGetCodeActivity
        getCode.rootView.tvReqCode.performClick()
        val request = AppDriver.follow(getCode) as SubscriptionReqCodeActivity

        AppDriver.type(request.rootView.edReqEmail, "office@harbour.example")
        AppDriver.type(request.rootView.edReqPhoneNo, "+44 20 7946 0000")
        // Email and phone are present, but the name is empty.
        request.rootView.tvreqCodeSubmit.performClick()

        // The error shows as visible text, and the screen does not close.
        AppDriver.waitFor {
            AppDriver.visibleTexts(request).contains(request.getString(R.string.error_invalid_organization_name))
        }
        assertFalse(request.isFinishing)
    }

    // ---- unlock, forgot PIN -----------------------------------------------------------

    @Test
    fun `the next start asks for the PIN and the right one opens the home`() {
        val lock = lockedStart("unlock@example.com", "4321")
        // Four keypad digits matching the PIN set in lockedStart.
        keyIn(lock, "4321")
        lock.rootView.tvNext.performClick()
        assertEquals(MainActivity::class.java, AppDriver.follow(lock).javaClass)
    }

    @Test
    fun `a short PIN and a wrong one leave the app locked`() {
        val lock = lockedStart("wrongpin@example.com", "4321")
        // Three digits are too few, and the screen refuses them itself with msg_not_valid_otp.
        keyIn(lock, "123")
        lock.rootView.tvNext.performClick()
        assertEquals(lock.getString(R.string.msg_not_valid_otp), ShadowToast.getTextOfLatestToast())

        // One more key after the three above gives a four-digit entry other than 4321, and the
        // server's reply is Incorrect PIN.
        keyIn(lock, "9")
        lock.rootView.tvNext.performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect PIN" }
        assertFalse(lock.isFinishing)
        // No screen was started, so the app stays on the lock.
        assertNull(shadowOf(lock).nextStartedActivity)
    }

    @Test
    fun `where the device offers biometrics a matched finger opens the home`() {
        // The device must report biometrics as available before the lock screen starts, so this
        // comes before lockedStart.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        // biometric = 1 goes to setLockAsync together with the lock flag.
        val lock = lockedStart("finger@example.com", "4321", biometric = 1)
        // The lock screen raises a biometric prompt without any tap.
        AppDriver.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }

        // A successful match alone, with no PIN typed, opens the home.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertEquals(MainActivity::class.java, AppDriver.follow(lock).javaClass)
    }

    @Test
    fun `a forgotten PIN is sent by the server and typing it opens the home`() {
        val lock = lockedStart("forgot@example.com", "2468")
        // The forgot tap opens the forgot screen and shows the toast saying the PIN was sent.
        lock.rootView.tvForgotPin.performClick()
        val forgot = AppDriver.follow(lock) as ForgotPinActivity
        assertEquals("Your PIN has been sent to your registered email", ShadowToast.getTextOfLatestToast())

        // The PIN goes into edForgotEmail; typing the PIN that was set, 2468, opens the home.
        AppDriver.type(forgot.rootView.edForgotEmail, "2468")
        forgot.rootView.tvForgotPin.performClick()
        assertEquals(MainActivity::class.java, AppDriver.follow(forgot).javaClass)
    }

    @Test
    fun `a PIN other than the one sent is refused`() {
        val lock = lockedStart("forgot-wrong@example.com", "2468")
        lock.rootView.tvForgotPin.performClick()
        val forgot = AppDriver.follow(lock) as ForgotPinActivity

        // 1357 differs from the 2468 that was set, so the screen refuses it with
        // error_mismatch_pin.
        AppDriver.type(forgot.rootView.edForgotEmail, "1357")
        forgot.rootView.tvForgotPin.performClick()
        assertEquals(forgot.getString(R.string.error_mismatch_pin), ShadowToast.getTextOfLatestToast())
        assertFalse(forgot.isFinishing)
    }

    // ---- set a PIN and the lock -----------------------------------------------------------

    @Test
    fun `a PIN set and the lock switched on in settings make the next start ask for it`() {
        AppDriver.createAccount("setpin@example.com")
        val settings = settingsOf(AppDriver.signIn("setpin@example.com") as MainActivity)
        val sheet = lockSheet(settings)

        // A tap rather than performClick, because the switch acts in its touch listener, which
        // starts the first PIN step.
        tap(sheet.dialog!!.findViewById<SwitchCompat>(R.id.pinSwitch))
        val step1 = AppDriver.follow(settings) as setPinStep1
        // The same four digits go into both steps.
        keyIn(step1, "1357")
        step1.rootView.tvNext.performClick()
        val step2 = AppDriver.follow(step1) as setPinStep2
        keyIn(step2, "1357")
        step2.rootView.tvNext.performClick()
        // The second step finishes when both entries match. The results then go back from step 2
        // to step 1, and from step 1 to settings.
        AppDriver.waitFor { step2.isFinishing }
        returnResult(step2, step1)
        returnResult(step1, settings)
        // With a PIN now set, the switch stays on.
        assertTrue(sheet.dialog!!.findViewById<SwitchCompat>(R.id.pinSwitch).isChecked)

        // Save sends the lock setting; the session's user shows pin_lock_status 1 once it is
        // through.
        sheet.dialog!!.findViewById<View>(R.id.tvSave).performClick()
        AppDriver.waitFor { Session.user!!.pin_lock_status == 1 }
        // The backend profile, read with the session's token, agrees.
        val profile = runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!!.results as LoginResponse }
        assertEquals(1, profile.pin_lock_status)

        // A fresh start from splash now lands on the lock screen.
        val next = AppDriver.follow(AppDriver.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)))
        assertEquals(LockActivity::class.java, next.javaClass)
    }

    @Test
    fun `a second PIN that differs is refused and nothing is set`() {
        AppDriver.createAccount("pinmismatch@example.com")
        val settings = settingsOf(AppDriver.signIn("pinmismatch@example.com") as MainActivity)
        tap(lockSheet(settings).dialog!!.findViewById<SwitchCompat>(R.id.pinSwitch))
        val step1 = AppDriver.follow(settings) as setPinStep1
        keyIn(step1, "1357")
        step1.rootView.tvNext.performClick()
        val step2 = AppDriver.follow(step1) as setPinStep2

        // 1358 differs from the first step's 1357 only in its last digit.
        keyIn(step2, "1358")
        step2.rootView.tvNext.performClick()

        assertEquals(step2.getString(R.string.error_mismatch_pin), ShadowToast.getTextOfLatestToast())
        assertFalse(step2.isFinishing)
        val profile = runBlocking { AppRetrofit.apiServices.getUserProfileAsync().await().body()!!.results as LoginResponse }
        // The backend keeps isPinLock at 0, so nothing was set.
        assertEquals(0, profile.isPinLock)
    }

    // ---- helpers ------------------------------------------------------------------------------

    private fun home(main: MainActivity): MenuHomeFragment {
        // Waits for a visible MenuHomeFragment, then returns the first one found.
        AppDriver.waitFor { main.supportFragmentManager.fragments.any { it is MenuHomeFragment && it.isVisible } }
        return main.supportFragmentManager.fragments.filterIsInstance<MenuHomeFragment>().first()
    }

    /** The plans, opened by a signed-in user from a locked journal on the home. */
    private fun plansOf(email: String): SubscriptionActivity {
        AppDriver.createAccount(email)
        val main = AppDriver.signIn(email) as MainActivity
        // btnDream is the locked journal that leads an unsubscribed user to the plans.
        home(main).rootView.btnDream.performClick()
        return AppDriver.follow(main) as SubscriptionActivity
    }

    private fun lockSheet(settings: SettingActivity): ScreenLockSheet {
        // rlPin shows the lock sheet under the fragment tag Mind Alcove.
        settings.rootView.rlPin.performClick()
        // Waits until the sheet is visible, so its dialog exists when the caller reads it.
        AppDriver.waitFor { settings.supportFragmentManager.findFragmentByTag("Mind Alcove")?.isVisible == true }
        return settings.supportFragmentManager.findFragmentByTag("Mind Alcove") as ScreenLockSheet
    }

    /** A user whose PIN lock was set through the app's own calls, signed in; the app started again. */
    private fun lockedStart(email: String, pin: String, biometric: Int = 0): LockActivity {
        AppDriver.createAccount(email)
        runBlocking {
            // Logs in by API with password secret123, which the account made above must have, to
            // get a token for the setup calls.
            val token = AppRetrofit.apiServices.loginAsync(LoginRequest(email, "secret123")).await().body()!!.results!!.token
            // The setup calls below send the session's token.
            Session.updateApiToken(token)
            AppRetrofit.apiServices.setPinAsync(pin).await()
            // Sends 1 and the biometric flag to the lock setting.
            AppRetrofit.apiServices.setLockAsync(1, biometric).await()
            // Resetting the token keeps the setup login apart from the app's own sign-in below.
            Session.updateApiToken("")
        }
        AppDriver.signIn(email)
        // Starting again from splash with ACTION_MAIN, as a launcher would, must land on the lock
        // screen.
        return AppDriver.follow(AppDriver.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))) as LockActivity
    }

    private fun subscriptionOnBackend(): SubscriptionResponse =
        runBlocking { AppRetrofit.apiServices.subscriptionStatusAsync().await().body()!!.results!! }

    /** Presses the keypad's digit keys. */
    private fun keyIn(screen: Activity, digits: String) {
        val keys = listOf(R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour,
            R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight, R.id.tvNine)
        // Each character minus '0' indexes keys; for example, '4' - '0' = 4 picks tvFour. A
        // non-digit gives an out-of-range index and throws.
        digits.forEach { screen.findViewById<View>(keys[it - '0']).performClick() }
    }

    /** A finger's tap: down and up on the view, so its touch listener runs before the click. */
    private fun tap(view: View) {
        // Down and up share the same start time; the up event comes 50 ms later at the same point,
        // (1, 1).
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Idling the main looper runs whatever the touch posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands the finished screen's result to the one that started it for a result. */
    private fun returnResult(finished: Activity, caller: Activity) {
        // Robolectric matches the result to the caller's request by the intent the finished screen
        // was started with.
        shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        // Runs the caller's result handling, and whatever it posts, before the test reads the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
