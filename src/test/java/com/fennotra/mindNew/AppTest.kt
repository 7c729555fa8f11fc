package com.fennotra.mindNew

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import com.fennotra.mindNew.network.Resource
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/**
 * Each test gets the app as Robolectric starts it from the manifest (MindAlcoveApplication with
 * Hawk, Koin and Firebase), the backend stand-in on loopback, and no one signed in, as after a
 * fresh install.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /** Robolectric gives each test empty storage; Session's in-memory copy is set back to match. */
    @Before
    fun freshInstall() {
        AppDriver.backend
        Session.clearSession()
        Session.isPromoCodeEnable = true
        Session.isTutorialSeen = false
        Session.setBio = 0
        Session.setPin = 0
        Session.alarmCrtDay = 0
        Session.alarmCrtCount = 0
        Session.moodBoardAdded = true
        Session.customAlarmBean = null
        Session.unfortunatePopupSeen = false
        Session.showCheckOutFeaturePopUpIsEntriesZero = false
        // FileProvider keeps each authority's folders for the process, and each test has new ones.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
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
