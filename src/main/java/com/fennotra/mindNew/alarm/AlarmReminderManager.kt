/*
 * Schedules reminder broadcasts to AlarmReceiver through AlarmManager: a one-off exact alarm, a
 * weekly alarm on a chosen weekday, and a daily alarm. Each alarm is identified by its
 * PendingIntent request code, and the extras carry that code and a message for the receiver.
 * deActivateAlarms cancels by code.
 */
package com.fennotra.mindNew.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.fennotra.mindNew.alarm.receiver.AlarmReceiver
import java.util.Calendar

object AlarmReminderManager {

    fun setExactAlarmForParticularDay(context: Context, timeStamp: Long, requestCode: Int, msg: String) {
        // Cancelling first also frees a code last used by setAlarmForEveryday, whose
        // action-bearing intent FLAG_UPDATE_CURRENT alone would leave armed.
        deActivateAlarms(context, requestCode)

        Log.i("AlarmReminderManager", "setExactAlarmForParticularDay : ${timeStamp} ")

        val intentReceiver = Intent(context, AlarmReceiver::class.java)
        intentReceiver.putExtra("ALARM_REQUEST_CODE", requestCode)
        intentReceiver.putExtra("ALARM_MSG", msg)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManagerNot = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From API 23 the AllowWhileIdle variant lets the alarm fire while the device is in Doze.
        if (Build.VERSION.SDK_INT < 23) {
            alarmManagerNot.setExact(AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent)
        } else {
            alarmManagerNot.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent)
        }
    }

    fun setRepeatingAlarmForParticularDay(context: Context, day: Int, hourOfDay: Int, minute: Int, requestCode: Int) {
        val calendar = Calendar.getInstance()
        // Calendar numbers weekdays from SUNDAY = 1, so day is zero-based: 0 maps to Sunday and 6
        // to Saturday, within the current week.
        calendar.set(Calendar.DAY_OF_WEEK, day + 1)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val intentReceiver: Intent
        val pendingIntent: PendingIntent
        val alarmManagerNot: AlarmManager
        // If that weekday and time have already passed this week, the first trigger moves on a
        // week. For example, asking for Monday 09:00 on a Wednesday gives next Monday. The
        // interval 1000*60*60*24*7 is 604,800,000 ms, which still fits in an Int before toLong.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            intentReceiver = Intent(context, AlarmReceiver::class.java)
            intentReceiver.putExtra("ALARM_REQUEST_CODE", requestCode)
            // The PendingIntent is keyed by day while requestCode travels only as an extra, so
            // deActivateAlarms(context, requestCode) matches this alarm only when the two numbers
            // are equal.
            pendingIntent = PendingIntent.getBroadcast(context, day, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManagerNot = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManagerNot.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, (1000 * 60 * 60 * 24 * 7).toLong(), pendingIntent)
        } else {
            intentReceiver = Intent(context, AlarmReceiver::class.java)
            intentReceiver.putExtra("ALARM_REQUEST_CODE", requestCode)
            pendingIntent = PendingIntent.getBroadcast(context, day, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManagerNot = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManagerNot.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, (1000 * 60 * 60 * 24 * 7).toLong(), pendingIntent)
        }
    }

    fun setAlarmForEveryday(context: Context, hourOfDay: Int, minute: Int, requestCode: Int) {
        val calendarAlarm = Calendar.getInstance()
        val calendarCurrent = Calendar.getInstance()
        calendarAlarm.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendarAlarm.set(Calendar.MINUTE, minute)
        calendarAlarm.set(Calendar.SECOND, 0)
        calendarAlarm.set(Calendar.MILLISECOND, 0)

        // Example: at 18:00, asking for 07:30 gives 07:30 tomorrow; at 07:00 it stays today.
        if (calendarCurrent.after(calendarAlarm)) calendarAlarm.add(Calendar.DATE, 1)

        val intentReceiver = Intent(context, AlarmReceiver::class.java)
        // The action makes this PendingIntent distinct from the action-less ones the other methods
        // create under the same request code.
        intentReceiver.action = "MINDALCOVE_ALARM"
        intentReceiver.putExtra("ALARM_REQUEST_CODE", requestCode)
        intentReceiver.putExtra("ALARM_MSG", "Daily Reminder")
        intentReceiver.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManagerNot = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 this repeats every 86,400,000 ms. From 23 a single exact alarm is armed
            // instead, with no repeat interval.
            alarmManagerNot.setRepeating(AlarmManager.RTC_WAKEUP, calendarAlarm.timeInMillis, (1000 * 60 * 60 * 24).toLong(), pendingIntent)
        } else {

            alarmManagerNot.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarAlarm.timeInMillis, pendingIntent)
        }
    }

    fun deActivateAlarms(context: Context, requestCode: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        // The cancel matches on request code and the intent's component; extras are not compared.
        // The action is compared, so the daily alarm, which sets an action, is cancelled through a
        // second intent carrying that action.
        val pIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManagerNot = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManagerNot.cancel(pIntent)
        val dailyIntent = Intent(context, AlarmReceiver::class.java)
        dailyIntent.action = "MINDALCOVE_ALARM"
        // FLAG_NO_CREATE returns null when no daily alarm exists for this code, so the second
        // cancel is skipped rather than creating an intent just to cancel it.
        val dailyPIntent = PendingIntent.getBroadcast(context, requestCode, dailyIntent, PendingIntent.FLAG_NO_CREATE)
        if (dailyPIntent != null) alarmManagerNot.cancel(dailyPIntent)
    }

}
