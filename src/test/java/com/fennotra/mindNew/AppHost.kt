package com.fennotra.mindNew

import android.content.Intent
import com.fennotra.mindNew.views.activities.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host: Robolectric launches SplashActivity through the manifest's
 * Application against the backend stand-in, then follows each screen the app opens and prints its
 * activity and visible texts. Run with the README's command.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun run() {
        // The launch goes in with a MAIN and LAUNCHER intent, the same pair the home screen sends,
        // so the splash takes its normal start path.
        var activity: android.app.Activity = AppDriver.launch(
            SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        )
        // At most eight screens are printed, so a pair of screens that keep opening each other
        // still ends the run.
        repeat(8) {
            println("== " + activity.javaClass.name)
            AppDriver.visibleTexts(activity).forEach { println("   " + it) }
            // When follow throws or gives null, the run stops quietly after the screen already
            // printed. The test does not fail on it.
            activity = runCatching { AppDriver.follow(activity, 10000) }.getOrNull() ?: return
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Lets the host run as a plain program outside a test task.
            val result = JUnitCore.runClasses(AppHost::class.java)
            // Traces are printed before exit, because System.exit ends the process at once. The
            // exit code is 0 only when every test passed.
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
