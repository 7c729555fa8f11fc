package com.fennotra.mindNew

import androidx.lifecycle.LiveData
import com.fennotra.mindNew.network.Resource
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Each test gets the app as Robolectric starts it from the manifest (MindAlcoveApplication with
 * Hawk, Koin and Firebase), the backend stand-in on loopback, and no one signed in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun signedOut() {
        AppDriver.backend
        Session.clearSession()
        Session.updateApiToken("")
        Session.subscribe(0)
    }

    @After
    fun tearDown() {
        AppDriver.finishAll()
        stopKoin()
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().koin.get()

    /** Every status the live data shows until one that is not loading ("0"). */
    fun <T> statuses(live: LiveData<Resource<T>>, start: () -> Unit): List<Resource<T>> {
        val seen = ArrayList<Resource<T>>()
        live.observeForever { seen.add(it) }
        start()
        AppDriver.waitFor { seen.any { it.status != "0" } }
        return seen
    }
}
