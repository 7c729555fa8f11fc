package com.fennotra.mindNew

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun finishAll() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }
}
