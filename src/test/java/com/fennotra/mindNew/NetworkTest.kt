/*
 * Drives three view models taken from the Koin container against the backend. For each one, the
 * statuses helper records every value its LiveData emits during the call, and the test checks that
 * sequence. A successful call, a reply reporting failure and an unknown token each end on a
 * different final status.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.model.AppVersionResponse
import com.fennotra.mindNew.model.LoginRequest
import com.fennotra.mindNew.model.SignUpRequest
import com.fennotra.mindNew.viewmodels.HomeViewModel
import com.fennotra.mindNew.viewmodels.LoginViewModel
import com.fennotra.mindNew.viewmodels.SignUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A view model's call through the repository, Retrofit and awaitResult to the backend. */
class NetworkTest : AppTest() {

    @Test
    fun `a call shows loading then the results`() {
        val login = koin<LoginViewModel>()
        // statuses collects each value the LiveData emits while the block runs. A successful call
        // emits exactly two values.
        val seen = statuses(login.appVersionLiveData) { login.getAppVersion() }
        assertEquals(listOf("0", "1"), seen.map { it.status })
        assertEquals("2.34", (seen.last().results as AppVersionResponse).app_version)
    }

    @Test
    fun `a body whose status_code is not 200 is an error with the server's message`() {
        val signUp = koin<SignUpViewModel>()
        // Signing up first means the login below fails only on its password, not on an unknown
        // account.
        statuses(signUp.signUpLiveData) { signUp.signUp(SignUpRequest("ann@example.com", "secret123", "Ann", "30")) }
        val login = koin<LoginViewModel>()
        val seen = statuses(login.loginLiveData) { login.login(LoginRequest("ann@example.com", "wrong-password")) }
        assertEquals(listOf("0", "2"), seen.map { it.status })
        assertEquals("Incorrect email or password", seen.last().message)
    }

    @Test
    fun `a 401 from the server expires the session`() {
        // A token the backend does not know makes the home call fail on authorisation.
        Session.updateApiToken("no-such-token")
        val home = koin<HomeViewModel>()
        val seen = statuses(home.homeLiveData) { home.getHome() }
        assertEquals("3", seen.last().status)
    }
}
