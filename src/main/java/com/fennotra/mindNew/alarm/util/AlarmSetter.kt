/*
 * Schedules and cancels wake-up broadcasts to AlarmReceiver, and works out when the next custom
 * alarm should fire. setFirstDayAlarm reads the selected weekdays and wake times from
 * Session.customAlarmBean and picks either a later wake time today or the start time on the next
 * selected day. It records that choice through Session.updateCrtAlarm and returns values from
 * DateTimeUtils.getDateDifferenceNew. closest and closestDay do its forward searches.
 * deActivateAlarms cancels an alarm by rebuilding the same PendingIntent that
 * setExactAlarmForParticularDay registered under the same request code.
 */
package com.fennotra.mindNew.alarm.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.alarm.model.IntervalTimeBean
import com.fennotra.mindNew.alarm.receiver.AlarmReceiver
import com.fennotra.mindNew.utils.DateTimeUtils
import java.util.ArrayList
import java.util.Calendar

object AlarmSetter {


    public fun setExactAlarmForParticularDay(
        context: Context,
        dayOfWeek: Int,
        hour: Int,
        min: Int,
        second: Int,
        alarmType: String,
        alarmId: Int,
        reminderMessage: String
    ) {
        val alarmCalendar = Calendar.getInstance()

        // In daily mode hour and min are a clock time and the second argument is ignored. For
        // example, at 09:30 with hour 8 and min 0 the alarm lands on tomorrow at 08:00.
        if (alarmType == "ALARM_DAILY") {
            val calendar: Calendar =
                Calendar.getInstance()
            alarmCalendar.set(Calendar.HOUR_OF_DAY, hour)
            alarmCalendar.set(Calendar.MINUTE, min)
            alarmCalendar.set(Calendar.SECOND, 0)
            alarmCalendar.set(Calendar.MILLISECOND, 0)
            // after is strict, so an alarm set for exactly the current second stays on today.
            if (calendar.after(alarmCalendar)) {
                alarmCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }

        } else {
            // Other types treat hour, min and second as an offset from now rather than a time of day.
            alarmCalendar.add(Calendar.HOUR_OF_DAY, hour)
            alarmCalendar.add(Calendar.MINUTE, min)
            alarmCalendar.add(Calendar.SECOND, second)
            alarmCalendar.set(Calendar.MILLISECOND, 0)
        }

        val alarmBundle = Bundle()
        // The bundle's request code is the same alarmId that keys the PendingIntent below.
        alarmBundle.putInt("ALARM_REQUEST_CODE", alarmId)
        alarmBundle.putString("ALARM_MSG", reminderMessage)
        alarmBundle.putString("REPEAT_DAYS", alarmType)
        alarmBundle.putInt("KEY_Alarm_Hour", hour)
        alarmBundle.putInt("KEY_Alarm_Min", min)
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "MINDALCOVE_ALARM"
        intent.putExtra("KEY_Alarm_Bundle", alarmBundle)
        intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        // FLAG_UPDATE_CURRENT with a reused alarmId replaces the extras of the existing
        // PendingIntent, so rescheduling an id overwrites its earlier alarm.
        val alarmIntent =
            PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // setAlarmClock is used from M on, and alarmIntent also serves as its show intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis, alarmIntent)

        } else {
            val info = AlarmManager.AlarmClockInfo(alarmCalendar.timeInMillis, alarmIntent)
            alarmManager.setAlarmClock(info, alarmIntent)

        }
    }

    public fun deActivateAlarms(context: Context, uniqueCode: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "MINDALCOVE_ALARM"
        // The PendingIntent must match the one used for scheduling to be cancelled; the request
        // code, action and receiver class come from it.
        val pendingIntent =
            PendingIntent.getBroadcast(context, uniqueCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    // Number of the first wake-time alarm still ahead of the given time, or 0 if none is left
    fun closest(of: Long, list: ArrayList<IntervalTimeBean>): Int {
        // This returns the first entry in list order whose timeStamp is strictly after of, so the
        // earliest match needs the list sorted by time. With stamps 08:00, 12:00 and 18:00
        // numbered 1, 2 and 3, an of of 13:00 gives 3.
        var noOfAlarm = 0


        for (i in list) {

            if (i.timeStamp - of > 0) {
                noOfAlarm = i.noOfAlarm
                break
            }
        }


        return noOfAlarm


    }

    fun setFirstDayAlarm(
        startHour: Int,
        startMin: Int
        ): Array<Int> {
        var customBean = Session.customAlarmBean
        var privilegedDay =0
        var days = customBean.listOfSelectedDays
        var calendar = Calendar.getInstance()

        var today = calendar.get(Calendar.DAY_OF_WEEK)
        var calendarSelectedDay = Calendar.getInstance()
        calendarSelectedDay.set(Calendar.HOUR_OF_DAY,startHour)
        calendarSelectedDay.set(Calendar.MINUTE,startMin)
        calendarSelectedDay.set(Calendar.SECOND,0)
        calendarSelectedDay.set(Calendar.MILLISECOND,0)

        // Day numbers follow Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7.
        if (days.contains(today)) {
            var todayIndex = days.indexOf(today)


            // Today's start time has passed, so a later wake time is looked for today.
            if (Calendar.getInstance().after(calendarSelectedDay)) {

                var wakeTime: ArrayList<IntervalTimeBean> = customBean.listOfWakeTime
                var countTime = closest(Calendar.getInstance().timeInMillis, wakeTime)

                if (countTime!=0) {
                    // noOfAlarm is treated as a 1-based position in listOfWakeTime.
                    calendarSelectedDay.set(Calendar.HOUR_OF_DAY, wakeTime.get(countTime-1).hour)
                    calendarSelectedDay.set(Calendar.MINUTE, wakeTime.get(countTime-1).min)
                    Session.updateCrtAlarm(today,countTime)

                    privilegedDay=today
                } else {

                    // -- last time over check next alarm
                    if (days.size == todayIndex + 1) {
                        // this is last alarm for current week set for first alarm or next weeks first alarm

                        if (days.size==1) {
                            // When today is the only selected day, the alarm moves to the same
                            // weekday next week at the start time.
                            calendarSelectedDay.add(Calendar.DAY_OF_YEAR,7)

                            Session.updateCrtAlarm(today,1)
                            privilegedDay=today
                        } else {
                            // This wraps to next week's first selected day, assuming days is
                            // ascending. For Friday (6) with first day Monday (2), it moves 7-6+2
                            // = 3 days ahead.
                            calendarSelectedDay.add(Calendar.DAY_OF_YEAR,7-today+days.get(0))

                            privilegedDay=days.get(0)
                            Session.updateCrtAlarm(days.get(0),1)
                        }

                    } else {


                        // For today 3 and next selected day 5, the alarm moves 2 days ahead.
                        calendarSelectedDay.add(Calendar.DAY_OF_YEAR,(days.get(todayIndex+1)-today))
                        Session.updateCrtAlarm(days.get(todayIndex+1),1)
                        privilegedDay=days.get(todayIndex+1)


                    }
                }
            } else {
                // The start time is still ahead today, so today's first wake time is used.
                Session.updateCrtAlarm(today,1)
                privilegedDay=today
            }
        } else {
            // On this path privilegedDay stays 0.
            var upcomingDay = closestDay(today, days)
            if (upcomingDay==0 && days.isNotEmpty()) {

                // No selected day follows today this week, so the alarm wraps to the first
                // selected day of next week.
                calendarSelectedDay.add(Calendar.DAY_OF_YEAR,(7 - today + days.get(0)))
                Session.updateCrtAlarm(days.get(0),1)
            } else {

                calendarSelectedDay.add(Calendar.DAY_OF_YEAR,upcomingDay-today)
                Session.updateCrtAlarm(upcomingDay,1)
            }

        }

        // Measured from the start of the current second, so the whole hours, minutes and seconds
        // added to now reach the wake time's minute.
        var calendarNew = DateTimeUtils.getDateDifferenceNew(Calendar.getInstance().apply { set(Calendar.MILLISECOND, 0) },calendarSelectedDay)

        // The chosen weekday is placed third, between the first two values of the difference and
        // its third.
        return arrayOf(calendarNew[0],calendarNew[1],privilegedDay,calendarNew[2])


    }

    // First selected day after the given day, or 0 if none follows it
    fun closestDay(of: Int, list: List<Int>): Int {
        // For list [2, 4, 6], an of of 5 gives 6, and an of of 6 gives 0.
        var closest =0
        for (value in list) {
            if (value-of >0) {
                closest=value
                break
            }
        }
        return closest
    }

}
