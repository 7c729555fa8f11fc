package com.fennotra.mindNew

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.OnBordingRequest
import com.fennotra.mindNew.model.SignUpRequest
import com.fennotra.mindNew.network.ApiServices
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import com.fennotra.mindNew.views.activities.LoginActivity
import com.fennotra.mindNew.views.activities.LoginHomeScreen
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.SettingActivity
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import com.fennotra.mindNew.views.fragments.ProfileFragment
import com.fennotra.mindNew.views.activities.SplashActivity
import kotlinx.coroutines.runBlocking
import android.os.Environment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app the way Android would under Robolectric: starts activities from their intents,
 * runs the main looper (and the clock, for the screens' delayed steps) while background calls to
 * the backend stand-in finish, and follows each activity the current one starts.
 */
object AppDriver {

    /** The backend stand-in on loopback; the app's base-URL setting points at it. */
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("mind.api.baseUrl", it.baseUrl()) }
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        backend
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** Runs the main looper until the condition holds, letting background threads work between. */
    fun waitFor(timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits until the activity starts another one, then creates and shows that one. */
    fun follow(from: Activity, timeoutMillis: Long = 15000): Activity {
        var next: Intent? = null
        waitFor(timeoutMillis) { next = shadowOf(from).nextStartedActivity; next != null }
        val type = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        return launch(type, next)
    }

    /** The texts the user sees on the activity's window, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    fun visibleTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** The visible texts of the dialog that shows last, if it still shows. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView) } ?: listOf()

    /** The row view at the position of a list, scrolled to as a user would. */
    fun rowOf(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the block with the user's own log-in token in the session, then puts the token back. */
    fun <T> asUser(email: String, block: () -> T): T {
        val token = Session.apiToken
        val login = runBlocking { AppRetrofit.apiServices.loginAsync(LoginRequest(email, "secret123")).await().body()!! }
        Session.updateApiToken(login.results!!.token)
        try {
            return block()
        } finally {
            Session.updateApiToken(token)
        }
    }

    /** A call of the app's ApiServices made as the user, as another device of theirs would. */
    fun <T> api(email: String, call: suspend ApiServices.() -> T): T = asUser(email) {
        runBlocking { AppRetrofit.apiServices.call() }
    }

    /** A new account on the backend, made with the app's own sign-up (and onboarding) calls. */
    fun createAccount(email: String, password: String = "secret123", name: String = "Ann", onboarded: Boolean = true) {
        backend
        runBlocking {
            val user = AppRetrofit.apiServices.signUpAsync(SignUpRequest(email, password, name, "30")).await().body()!!
            check(user.status_code == 200) { user.message.toString() }
            if (onboarded) {
                val token = Session.apiToken
                Session.updateApiToken(user.results!!.token)
                AppRetrofit.apiServices.bordingAsync(OnBordingRequest().apply {
                    mind_companion_id = arrayListOf("1"); journal_id = "1"; gender_id = "1"
                }).await()
                Session.updateApiToken(token)
            }
        }
    }

    /**
     * Signs in as a user does: the app starts at the splash, the login entry's "Log in" link, the
     * email choice, then the form. Returns the screen the app opens after the log-in.
     */
    fun signIn(email: String, password: String = "secret123"): Activity {
        val entry = follow(launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))) as LaunchLoginActivity
        clickLink(entry.rootView.tvLogin)
        val home = follow(entry) as LoginHomeScreen
        home.rootView.rlEmail.performClick()
        val form = follow(home) as LoginActivity
        type(form.rootView.edLoginEmail, email)
        type(form.rootView.edLoginPassword, password)
        form.rootView.tvSignIn.performClick()
        return follow(form)
    }

    /** Buys the backend's first plan: sets its purchase on the billing stand-in, opens the plans from this screen as a locked feature does (openSubscribeScreen), taps subscribe and hands the result back; returns the screen once the session is subscribed. */
    fun subscribe(from: Activity): Activity {
        val plan = runBlocking { AppRetrofit.apiServices.getPaymentDetailAsync().await().body()!!.results!!.list.first() }
        billing.PlayBilling.setPurchase(com.fennotra.mindNew.model.InAppPurchaseSkuDetailModel(true, true, "GPA.${System.nanoTime()}",
            from.packageName, plan.package_id, 0, System.currentTimeMillis(), "token-${System.nanoTime()}", 1))
        (from as BaseActivity<*>).openSubscribeScreen()
        val plans = follow(from) as com.fennotra.mindNew.views.activities.SubscriptionActivity
        waitFor { plans.rootView.rlSubscription.hasOnClickListeners() }
        plans.rootView.rlSubscription.performClick()
        waitFor { plans.isFinishing }
        billing.PlayBilling.setPurchase(null)
        check(Session.isSubscription()) { "the purchase was not recorded" }
        shadowOf(from).receiveResult(plans.intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        return from
    }

    fun type(field: EditText, text: String) = field.setText(text)

    /** Settings, reached from the home's profile section and the profile's settings button. */
    fun settingsOf(main: MainActivity): SettingActivity {
        waitFor { main.supportFragmentManager.fragments.any { it is MenuHomeFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<MenuHomeFragment>().single().rootView.profileSection.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().rootView.btnSettings.performClick()
        return follow(main) as SettingActivity
    }

    /** The user grants storage, with external storage mounted, for a share of an image. */
    fun allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /** Taps the (last) link span of a text view, as a tap on the link text would. */
    fun clickLink(view: TextView) {
        val text = view.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(view)
    }

    /** The controller an activity was started with, to pause, stop or resume it as Android would. */
    fun controllerOf(activity: Activity): ActivityController<out Activity> = controllers.first { it.get() === activity }

    /** Recreates the activity as a rotation does, from its saved state, and shows the new one. */
    fun recreate(activity: Activity): Activity {
        val next = controllerOf(activity).recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        return next
    }

    /** The dialogs and sheets that the activity and its fragments hold. */
    fun sheets(activity: FragmentActivity): List<DialogFragment> {
        fun walk(fragments: List<Fragment>): List<DialogFragment> =
            fragments.flatMap { listOfNotNull(it as? DialogFragment) + walk(it.childFragmentManager.fragments) }
        return walk(activity.supportFragmentManager.fragments)
    }

    fun finishAll() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }
}
