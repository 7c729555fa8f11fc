package com.fennotra.mindNew.alarm.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fennotra.mind.R
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.views.activities.SplashActivity
import java.util.Calendar

/**
 * Target of the reminder alarms set by AlarmSetter: the daily reminder of the onboarding (512,
 * "ALARM_DAILY") and the custom reminders (505, "ALARM_CUSTOM"). Each alarm fires once, so this
 * shows the reminder and then sets the next one under the same request code.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Logging out clears the session; an alarm still set for that user shows nothing more.
        if (Session.user == null) return

        // AlarmSetter puts its values in the "KEY_Alarm_Bundle" bundle, AlarmReminderManager puts
        // them straight on the intent.
        val alarmBundle = intent.getBundleExtra("KEY_Alarm_Bundle") ?: intent.extras ?: return
        // A missing code gives 0, which also becomes the notification id and the pending intent's
        // request code.
        val requestCode = alarmBundle.getInt("ALARM_REQUEST_CODE", 0)
        var msg = alarmBundle.getString("ALARM_MSG", "")
        // An empty stored message falls back too, not only a missing one.
        if (msg.isNullOrEmpty()) msg = "Daily Reminder"

        showNotification(context, requestCode, msg)

        // Any other value, or none, shows the reminder but sets no next alarm, so the reminder
        // stops.
        when (alarmBundle.getString("REPEAT_DAYS")) {
            "ALARM_DAILY" -> AlarmSetter.setExactAlarmForParticularDay(
                context,
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                alarmBundle.getInt("KEY_Alarm_Hour"),
                alarmBundle.getInt("KEY_Alarm_Min"),
                0,
                "ALARM_DAILY",
                requestCode,
                msg
            )

            "ALARM_CUSTOM" -> setNextCustomAlarm(context, requestCode, msg)
        }
    }

    /**
     * The next of the custom reminder's wake times on its selected days, as
     * AlarmSetter.setFirstDayAlarm works it out.
     */
    private fun setNextCustomAlarm(context: Context, requestCode: Int, msg: String) {
        val customBean = Session.customAlarmBean ?: return
        // With no selected days there is no next firing, so the custom reminder ends with this
        // one.
        if (customBean.listOfSelectedDays.isEmpty()) return

        // The wake times keep the time stamps of the day the reminder was saved, and
        // setFirstDayAlarm compares them with now, so they are moved to today first.
        customBean.listOfWakeTime.forEach {
            // For example, a wake time of 7:30 saved on a Monday becomes 7:30:00.000 of today.
            val wakeTime = Calendar.getInstance()
            wakeTime.set(Calendar.HOUR_OF_DAY, it.hour)
            wakeTime.set(Calendar.MINUTE, it.min)
            wakeTime.set(Calendar.SECOND, 0)
            wakeTime.set(Calendar.MILLISECOND, 0)
            it.timeStamp = wakeTime.timeInMillis
        }
        // Stored back, so the next firing starts from the moved stamps.
        Session.setCustomAlarmData(customBean)

        // hours, minutes, day, seconds from now to the next wake time, passed on as the sheet does
        val next = AlarmSetter.setFirstDayAlarm(customBean.startHour, customBean.startMin)
        // The array order differs from the parameter order: the day goes first, then the hour, the
        // minute and the seconds.
        AlarmSetter.setExactAlarmForParticularDay(
            context,
            next[2],
            next[0],
            next[1],
            next[3],
            "ALARM_CUSTOM",
            requestCode,
            msg
        )
    }

    private fun showNotification(context: Context, requestCode: Int, msg: String) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code keeps the pending intents of the two reminders apart;
        // FLAG_UPDATE_CURRENT reuses the one with the same code and updates its extras.
        val pendingIntent =
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on; on older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this runs on every alarm. Once
            // the channel exists, its importance no longer changes.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    "Reminders",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_push1)
        notificationBuilder.setContentTitle(context.getString(R.string.app_name))
        notificationBuilder.setContentText(msg)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(msg))
        // Tapping opens the app through the splash screen and removes the notification.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        notificationBuilder.setContentIntent(pendingIntent)

        // The request code is the notification id, so a reminder replaces the last one of its kind.
        notificationManager.notify(requestCode, notificationBuilder.build())
    }

    companion object {
        /**
         * A new id would make a new channel, and the old one would keep its user settings.
         */
        const val CHANNEL_ID = "MINDALCOVE_ALARM_SERVICE_CHANNEL"
    }
}
