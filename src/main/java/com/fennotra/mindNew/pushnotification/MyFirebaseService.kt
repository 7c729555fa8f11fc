/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message is logged, reduced to a title
 * and body, and posted as a system notification that opens MainActivity. Control runs from
 * onMessageReceived into sendNotification, which calls getRequestCode once and uses that one value
 * both as the PendingIntent request code and as the notification id. Selected data keys travel to
 * MainActivity inside a bundle extra. Refreshed tokens are stored in Hawk under "fcm_token".
 */
package com.fennotra.mindNew.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import com.fennotra.mind.R
import com.fennotra.mindNew.views.activities.MainActivity
import java.util.Random

class MyFirebaseService : FirebaseMessagingService() {
    private val TAG: String = "MyFirebaseService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        var title: String? = ""
        var message: String? = ""
        // These log lines only trace the payload; the values actually shown are chosen further
        // down.
        if (remoteMessage.notification != null) {
            Log.e(TAG, "onMessageReceived: remoteMessage.notification.title: " + remoteMessage.notification!!.title)
            Log.e(TAG, "onMessageReceived: remoteMessage.notification.body: " + remoteMessage.notification!!.body)
        }

        if (remoteMessage.data != null && (remoteMessage.data).isNotEmpty()) {
            for (key in remoteMessage.data.keys) {
                Log.e(
                    TAG,
                    "onMessageReceived: remoteMessage.data.$key : ${if (remoteMessage.data[key] != null) remoteMessage.data[key] else "NULL"}"
                )
            }
        }

        // A notification payload wins over data; data is used only when it carries "message", in
        // which case a missing "title" leaves the notification without a title.
        if (remoteMessage.notification != null) {
            title = remoteMessage.notification!!.title
            message = remoteMessage.notification!!.body
        } else if (remoteMessage.data != null && remoteMessage.data.isNotEmpty()) {
            // If the data payload has no "message" key, title and message stay empty strings, yet
            // a notification is still posted below.
            if (remoteMessage.data["message"] != null) {
                // The trim predicate strips leading and trailing spaces and control characters, so
                // "\t hi \n" becomes "hi".
                message = remoteMessage.data["message"]!!.trim { it <= ' ' }
                title = remoteMessage.data["title"]?.trim { it <= ' ' }

            }
        } else {

            // This fallback runs only when the message carries neither a notification payload nor
            // any data.
            title = getString(R.string.app_name)
            message = "New Notification"

        }

        sendNotification(title, message, 0, remoteMessage)
    }

    private fun sendNotification(
        title: String?,
        message: String?,
        count: Int,
        remoteMessage: RemoteMessage
    ) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Only messages with data get the bundle and the custom action; otherwise MainActivity is
        // opened with just FLAG_ACTIVITY_CLEAR_TOP.
        if (remoteMessage.data != null && (remoteMessage.data).isNotEmpty()) {
            val bundle = Bundle()
            // Each key is copied only if present, so absent keys are left out of the bundle rather
            // than stored as null.
            if (remoteMessage.data.containsKey("nPushType")) {
                bundle.putString("nPushType", remoteMessage.data["nPushType"])
            }
            if (remoteMessage.data.containsKey("nId")) {
                bundle.putString("nId", remoteMessage.data["nId"])
            }
            if (remoteMessage.data.containsKey("vOther")) {
                bundle.putString("vOther", remoteMessage.data["vOther"])
            }


            intent.putExtra("notificationDataBundle", bundle)

            intent.action = "INTENT_ACTION_NOTIFICATION"
        }
        // Because the request code is random per message, each notification usually gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT replaces extras only when two codes happen to match.
        val requestCode = getRequestCode()
        val pendingIntent =
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android 8.0 (API 26), and re-creating an existing
        // channel with the same id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "channel-0888888888",
                    "Janamarines",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    setShowBadge(true)
                }
            )
        }

        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The builder's channel id must match the channel created above, or on Android 8.0 and
        // later the notification is not shown.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                this,
                "channel-0888888888"
            )
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_push1)
        notificationBuilder.setContentTitle(title)
        val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        notificationBuilder.setStyle(bigTextStyle.bigText(message))
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(notificationSound)
        notificationBuilder.setChannelId("channel-0888888888")
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        // The badge count is fixed at 1 for each notification.
        notificationBuilder.setNumber(1)

        // A failure to post is caught and printed so it does not propagate out of the messaging
        // callback.
        try {
            notificationManager.notify(requestCode, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getRequestCode(): Int {
        val rnd = Random()
        // Gives a value from 100 to 900099 inclusive, since nextInt(900000) returns 0 to 899999.
        return 100 + rnd.nextInt(900000)
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: $token")
        // Hawk must be initialized before this put runs; the token is kept under "fcm_token",
        // overwriting any earlier value.
        Hawk.put("fcm_token", token)
    }

}
