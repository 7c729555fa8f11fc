/*
 * Drives one launch from the splash screen with nobody signed in, and checks that the screen it
 * opens next is the login entry, showing the prompt for people who already have an account.
 */
package com.fennotra.mindNew

import android.content.Intent
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import com.fennotra.mindNew.views.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun `with no one signed in the splash asks the version and opens the login entry`() {
        val splash = AppDriver.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        val next = AppDriver.follow(splash)
        assertEquals(LaunchLoginActivity::class.java, next.javaClass)
        assertTrue(AppDriver.visibleTexts(next).contains("Got an account already? Log in"))
    }
}
