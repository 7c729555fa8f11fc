/*
 * Does process-wide setup in onCreate: it publishes itself through the companion instance,
 * initializes Hawk, Firebase and Koin with koinModules, then tags Crashlytics reports. When
 * Session returns a stored user, its name, email and id are attached along with the backend base
 * URL; otherwise only the base URL is attached. The Crashlytics calls come after
 * FirebaseApp.initializeApp. createNotificationChannel registers a high-importance channel on
 * Android O and later.
 */
package com.fennotra.mindNew

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MindAlcoveApplication: Application() {
    companion object {

        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MindAlcoveApplication

    }
    /**
     * Holds "0.0" until some other code assigns a version.
     */
    var latestVersionOfApp = "0.0"



    override fun onCreate() {
        super.onCreate()
        instance = this
         Hawk.init(this).build()
        // On a device Firebase's init provider has already done this; a host that runs no
        // content providers needs it before the Crashlytics calls below.
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@MindAlcoveApplication)
            modules(koinModules)
        }

        if (Session.getUser() != null) {
            val user = Session.getUser()
            // A null name, email or id makes its !! throw, which is caught here and stops the
            // remaining keys; for example, with a null email only Name is set, and neither BaseURL
            // nor the user id is recorded.
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("Name", user!!.name!!)
                FirebaseCrashlytics.getInstance().setCustomKey("Email", user.email!!)
                FirebaseCrashlytics.getInstance().setCustomKey("UserID", user.id!!)
                FirebaseCrashlytics.getInstance().setCustomKey("BaseURL", "https://app-backend.example/api/v3/")
                FirebaseCrashlytics.getInstance().setUserId(user.id!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("BaseURL", "https://app-backend.example/api/v3/")
        }
    }

    private fun createNotificationChannel() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val att = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // IMPORTANCE_HIGH allows heads-up display; if a channel with this id already exists,
            // Android keeps its existing importance, lights and vibration settings.
            val notificationChannel = NotificationChannel(
                "MINDALCOVE_ALARM_SERVICE_CHANNEL",
                "SmartAlarm notification",
                NotificationManager.IMPORTANCE_HIGH
            )

            // Configure the notification channel.
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
