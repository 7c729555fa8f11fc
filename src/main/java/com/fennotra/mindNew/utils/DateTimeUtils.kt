/*
 * Converts between Date, Calendar and text: it measures the gap between two instants in hours,
 * minutes, seconds or days, parses and reformats date strings with SimpleDateFormat patterns,
 * moves values between UTC and the device zone, and builds "time ago" labels. Every formatter is
 * created fresh inside each call with Locale.ENGLISH, so calls share no formatter state.
 * convertDateFormat passes its output to utcToLocalDate, and getTimeAgoString calls utcToLocalDate
 * before it measures against the clock. MyDate and its builder hold raw Calendar fields and turn
 * them into a Date or into formatted text when asked.
 */
package com.fennotra.mindNew.utils

import android.text.TextUtils
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    const val apiResponseDataTimeFormat = "yyyy-MM-dd HH:mm:ss" //2018-11-29 14:54:02
    /**
     * hh with a gives a 12-hour clock and an AM/PM marker with no space before it, e.g. 29-11-2018
     * 02:54PM.
     */
    const val displayDateTimeFormatDate = "dd-MM-yyyy hh:mma"
    const val displayDateTimeFormat = "E, MMM dd, hh:mm a"
    const val displayDateTimeFormatNumericDate = "dd MMM,yyyy hh:mm a"
    const val displayDateTimeFormatWithAt = "E, MMM dd at hh:mm a"
    const val displayDateFormat = "E, dd MMM"
    const val displayDateFormatWithYear = "E, dd MMM yyyy"
    const val displayDateFormatNumericDate = "dd-MM-yyyy"


    /**
     * Returns true when dateOne is earlier than dateTwo, because the difference is then negative
     * and either the truncated hour count or the remainder is below zero. Example: dateOne 10:00
     * and dateTwo 10:30 give a difference of -1,800,000 ms, hours 0 and min -1,800,000, so the
     * result is true. Equal dates give 0 and 0, so false. min holds the leftover in milliseconds.
     */
    fun isValidSecondTime(dateOne: Date, dateTwo: Date): Boolean {
        var result = false
        val difference = (dateOne.time - dateTwo.time)
        val hours = (difference / (1000 * 60 * 60))
        val min = difference - 1000 * 60 * 60 * hours
        Log.i("DateTimeUtils", "getDateDifferenceInBoolean : $ $hours:$min")
        if (hours < 0 || min < 0) {
            result = true
        }
        return result
    }

    /**
     * Counts whole 24-hour spans from dateOne to dateTwo, truncated toward zero. A count of zero
     * or more is returned one higher: 0 ms gives "1", 49 hours gives "3", and a gap under a day in
     * either direction also gives "1". A negative count keeps its value with a leading minus: -49
     * hours gives -2, returned as "-2".
     */
    fun getDateDiffInDays(dateOne: Date, dateTwo: Date): String {
        val difference = (dateTwo.time - dateOne.time)
        val differenceInDays = (difference / (1000 * 60 * 60 * 24))
        return if (differenceInDays >= 0)
            (differenceInDays + 1).toString()
        else
            ("-" + differenceInDays * -1)
    }

    /**
     * Labels the gap from sessionStart to sessionEnd with the largest unit present: 2 h 5 min
     * gives "2 hours 5 minutes", 5 min 40 s gives "5 minutes", and 40 s gives "40 seconds".
     * Returns an empty string when either date is null. A negative gap falls through to the
     * seconds branch with a negative count.
     */
    fun getDateDifference(sessionStart: Date?, sessionEnd: Date?): String {
        var s = ""
        if (sessionStart != null && sessionEnd != null) {
            val c1 = Calendar.getInstance()
            c1.time = sessionStart
            val c2 = Calendar.getInstance()
            c2.time = sessionEnd
            val millis1 = c1.timeInMillis
            val millis2 = c2.timeInMillis
            val diff = millis2 - millis1
            val hours = diff / (1000 * 60 * 60)
            // Minutes left after whole hours are removed: 125 total minutes with 2 hours gives 5.
            val minute = diff / (1000 * 60) - hours * 60
            // Total seconds, not a remainder; they appear only when the gap is under a minute.
            val seconds = diff / (1000)

            s = if (hours > 0) {
                hours.toString() + " hours " + minute + " minutes"
            } else if (minute > 0) {
                minute.toString() + " minutes"
            } else {
                seconds.toString() + " seconds"
            }
        }
        return s
    }

    /**
     * Splits the gap between two Calendars into [hours, minutes, seconds], each a remainder of the
     * next larger unit: 3,725,000 ms gives 1, 2 and 5. Every part is truncated toward zero, so a
     * negative gap gives parts of zero or less.
     */
    fun getDateDifferenceNew(sessionStart: Calendar, sessionEnd: Calendar): Array<Int> {
        val diff = sessionEnd.timeInMillis - sessionStart.timeInMillis
        val hours = diff / (1000 * 60 * 60)
        val mins = diff / (1000 * 60) - 60 * hours
        val secs = diff / 1000 - (mins * 60 + 60 * hours * 60)
        return arrayOf(hours.toInt(), mins.toInt(), secs.toInt())
    }

    /**
     * Whole seconds from sessionStart to sessionEnd as text, truncated toward zero; empty when
     * either date is null.
     */
    fun getDateDifferenceSec(sessionStart: Date?, sessionEnd: Date?): String {
        var s = ""
        if (sessionStart != null && sessionEnd != null) {
            val c1 = Calendar.getInstance()
            c1.time = sessionStart
            val c2 = Calendar.getInstance()
            c2.time = sessionEnd
            val millis1 = c1.timeInMillis
            val millis2 = c2.timeInMillis
            val diff = millis2 - millis1
            val seconds = diff / 1000
            s = seconds.toString()
        }
        return s
    }

    /**
     * Whole minutes between the dates, truncated toward zero. It returns 0 when either date is
     * null, and that result is the same as for a gap under one minute.
     */
    fun getDateDifferenceMin(sessionStart: Date?, sessionEnd: Date?): Int {
        var minute = 0
        if (sessionStart != null && sessionEnd != null) {
            val c1 = Calendar.getInstance()
            c1.time = sessionStart
            val c2 = Calendar.getInstance()
            c2.time = sessionEnd
            val millis1 = c1.timeInMillis
            val millis2 = c2.timeInMillis
            val diff = millis2 - millis1
            minute = (diff / (1000 * 60)).toInt()
        }
        return minute
    }

    /**
     * Same minute count as getDateDifferenceMin, but for non-null Calendars; 90 seconds gives 1.
     */
    fun getDateDifferenceMinNew(sessionStart: Calendar, sessionEnd: Calendar): Int {
        return ((sessionEnd.timeInMillis - sessionStart.timeInMillis) / (1000 * 60)).toInt()
    }

    /**
     * Formats the time of the given calendar with the given pattern in UTC.
     */
    fun getMyDateInUTC(dateFormat: String, calender: Calendar): String {
        // Calendar.time is an absolute instant, so only the formatter's zone makes the text show
        // UTC wall-clock time.
        val currentLocalTime = calender.time
        val timeZone = TimeZone.getTimeZone("UTC")
        val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        sdf.timeZone = timeZone
        return sdf.format(currentLocalTime)
    }

    /**
     * Writes the date as wall-clock time in the Asia/Kolkata zone whatever the device zone is,
     * then appends the literal " IST". Any exception, such as one from an invalid pattern, gives
     * an empty string.
     */
    fun getStringFromDate(dateFormat: String, date: Date): String {
        var stringDate: String = ""
        try {
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            stringDate = simpleDateFormat.format(date) + " IST"
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DateTimeUtils", "getStringFromDate : $Unit ")
            stringDate = ""
        }

        return stringDate
    }

    /**
     * Parses text such as 2018-11-29T14:54:02, which has a literal T and no zone, in the device
     * zone, then moves the result by the device zone's offset through gmtToLocalDate. Empty input
     * returns the current time. A parse failure also returns the current time, because date keeps
     * its starting Date() value.
     */
    fun getDateFromStringForProfile(dateString: String): Date {
        if (TextUtils.isEmpty(dateString)) {
            return Date()
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        var date = Date()
        try {
            date = simpleDateFormat.parse(dateString)
            return gmtToLocalDate(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Adds the device zone's UTC offset at that instant to the millisecond value, so the result's
     * local wall clock is shifted forward by the offset. Example: at +05:30, an instant whose UTC
     * time is 14:54 becomes one whose UTC time is 20:24. getOffset includes daylight saving when
     * it is in effect at date.
     */
    fun gmtToLocalDate(date: Date): Date {
        val tz = Calendar.getInstance().timeZone
        val timezoneID = tz.id
        val timeZoneLocal = TimeZone.getTimeZone(timezoneID)
        val offset = timeZoneLocal.getOffset(date.time)
        return Date(date.time + offset.toLong())
    }

    /**
     * Same flow as getDateFromStringForProfile, but for the space-separated layout of
     * apiResponseDataTimeFormat.
     */
    fun getDateFromStringPro(dateString: String): Date {
        if (TextUtils.isEmpty(dateString)) {
            return Date()
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var date = Date()
        try {
            date = simpleDateFormat.parse(dateString)
            return gmtToLocalDate(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Parses the same layout as getDateFromStringPro in the device zone, without the offset shift;
     * empty or unparseable input gives the current time.
     */
    fun getDateFromString(dateString: String): Date {
        if (TextUtils.isEmpty(dateString)) {
            return Date()
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var date = Date()
        try {
            date = simpleDateFormat.parse(dateString)
            return date
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Returns an empty string for empty input and returns the input unchanged when parsing fails.
     * The shift step parses the reformatted text again with dstDateFormat, so that pattern decides
     * which fields survive; a pattern without a year parses as 1970.
     */
    fun convertDateFormat(dateString: String, srcDateFormat: String, dstDateFormat: String): String {
        if (TextUtils.isEmpty(dateString)) {
            return ""
        }
        var displayDate = dateString
        try {
            // Reformat, then shift the result from UTC to local time
            val currTime = SimpleDateFormat(srcDateFormat, Locale.ENGLISH)
            val df = SimpleDateFormat(dstDateFormat, Locale.ENGLISH)
            val date = currTime.parse(dateString)
            displayDate = df.format(date)
            // A ParseException thrown here is caught below, and displayDate then keeps the
            // reformatted text without the shift.
            displayDate = utcToLocalDate(displayDate, dstDateFormat)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return displayDate
    }

    /**
     * Parses and formats in the device zone on both sides, so the wall-clock fields carry over
     * unchanged: "2018-11-29 14:54:02" with displayDateFormatNumericDate gives "29-11-2018". Empty
     * input gives an empty string, and unparseable input is returned as it is.
     */
    fun convertDateFormatWithoutUtc(dateString: String, srcDateFormat: String, dstDateFormat: String): String {
        if (TextUtils.isEmpty(dateString)) {
            return ""
        }
        var displayDate = dateString
        try {
            val currTime = SimpleDateFormat(srcDateFormat, Locale.ENGLISH)
            val df = SimpleDateFormat(dstDateFormat, Locale.ENGLISH)
            val date = currTime.parse(dateString)
            displayDate = df.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return displayDate
    }

    /**
     * Both formatters keep the device zone, so the output matches convertDateFormatWithoutUtc for
     * the same arguments.
     */
    fun convertDateFormatWithUtc(dateString: String, srcDateFormat: String, dstDateFormat: String): String {
        if (TextUtils.isEmpty(dateString)) {
            return ""
        }
        var displayDate = dateString
        try {
            val currTime = SimpleDateFormat(srcDateFormat, Locale.ENGLISH)
            val df = SimpleDateFormat(dstDateFormat, Locale.ENGLISH)
            val date = currTime.parse(dateString)
            displayDate = df.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return displayDate
    }

    /**
     * Reads dateStr as UTC wall-clock time and writes the same instant in the device zone with the
     * same pattern. At +05:30, "2018-11-29 14:54:02" becomes "2018-11-29 20:24:02". A
     * ParseException goes to the caller when dateStr does not match srcFormat.
     */
    @Throws(ParseException::class)
    fun utcToLocalDate(dateStr: String, srcFormat: String): String {
        val utcFormat = SimpleDateFormat(srcFormat, Locale.ENGLISH)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")

        val date = utcFormat.parse(dateStr)

        val localFormat = SimpleDateFormat(srcFormat, Locale.ENGLISH)
        localFormat.timeZone = TimeZone.getDefault()

        return localFormat.format(date)
    }

    /**
     * Only the parse half of utcToLocalDate: the returned Date is the absolute instant, and any
     * local display is left to the code that formats it.
     */
    @Throws(ParseException::class)
    fun utcToLocalDateNew(dateStr: String, srcFormat: String): Date {
        val utcFormat = SimpleDateFormat(srcFormat, Locale.ENGLISH)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")

        val date = utcFormat.parse(dateStr)

        return date
    }


    /**
     * Labels how long ago dateString was, using only the largest non-zero unit in singular or
     * plural: 26 hours gives "1 day" and 90 seconds gives "1 minute". When isSrcDateUTC is true,
     * the text is first rewritten in device-zone time, then parsed with locale in the device zone.
     * A parse failure returns the original string. A gap under one second, or a date in the
     * future, returns the date text, converted if it was UTC.
     */
    fun getTimeAgoString(
        dateString: String,
        srsFormat: String,
        isSrcDateUTC: Boolean,
        locale: Locale = Locale.ENGLISH
    ): String {
        var dateString1 = dateString

        try {
            dateString1 = if (isSrcDateUTC) utcToLocalDate(dateString1, srsFormat) else dateString1

            val oldDate = Calendar.getInstance()
            oldDate.time = SimpleDateFormat(srsFormat, locale).parse(dateString1)

            val currentDate = Calendar.getInstance()
            val firstDate = oldDate.timeInMillis
            val secondDate = currentDate.timeInMillis

            val diff = secondDate - firstDate
            // Each unit is a remainder within the next larger unit, and only d has no upper bound:
            // 93,784,000 ms gives d 1, h 2, m 3 and s 4.
            val s = (diff / 1000).toInt() % 60
            val m = (diff / 60000 % 60).toInt()
            val h = (diff / 3600000 % 24).toInt()
            val d = (diff / 86400000).toInt()

            println("$firstDate $secondDate")
            println(h.toString() + " hours ago")
            println(m.toString() + " minutes ago")
            println(s.toString() + " seconds ago")
            println(d.toString() + " days ago")

            // Only the first matching branch runs, so 1 day and 5 hours is shown as "1 day".
            if (d > 0) {
                dateString1 = if (d == 1) {
                    "$d day"
                } else {
                    "$d days"
                }
            } else if (h > 0) {
                dateString1 = if (h == 1) {
                    "$h hour"
                } else {
                    "$h hours"
                }
            } else if (m > 0) {
                dateString1 = if (m == 1) {
                    "$m minute"
                } else {
                    "$m minutes"
                }
            } else if (s > 0) {
                dateString1 = if (s == 1) {
                    "$s second"
                } else {
                    "$s seconds"
                }
            }

        } catch (e: ParseException) {
            println(e.toString())
            dateString1 = dateString
        }

        return dateString1
    }

    /**
     * Splits a count of seconds into two-digit hour, minute and second strings: 3725 gives ["01",
     * "02", "05"]. Hours have no upper limit, so 90000 gives ["25", "00", "00"].
     */
    fun splitToComponentTime(seconds: Int): Array<String> {
        val hours = seconds / 3600
        var remainder = seconds - hours * 3600
        val mins = remainder / 60
        remainder = remainder - mins * 60
        val secs = remainder
        Log.d(
            "DateTimeUtils",
            "splitToComponentTime : ${arrayOf(pad(hours), pad(mins), pad(secs)).contentToString()} "
        )
        return arrayOf(pad(hours), pad(mins), pad(secs))
    }


    /**
     * Puts a zero in front of values below 10: 7 gives "07" and 12 stays "12". Negative values are
     * also below 10, so -3 gives "0-3".
     */
    fun pad(value: Int): String {
        return if (value < 10) ("0$value") else value.toString()
    }

    /**
     * Holds raw Calendar fields, with a zero-based month as Calendar.set expects, so 0 is January.
     * Each method starts a new Calendar at the current time and overwrites these fields, so the
     * milliseconds come from the moment of the call.
     */
    class MyDate(
        val year: Int,
        val month: Int,
        val dayOfMonth: Int,
        val hourOfDay: Int,
        val minute: Int,
        val seconds: Int
    ) {


        /**
         * Reads the fields as device-zone wall time and prints that instant in UTC: 10:00 at
         * +05:30 prints 04:30.
         */
        fun getMyDateInUTC(dateFormat: String): String {
            val myCalendar = Calendar.getInstance()
            myCalendar.set(year, month, dayOfMonth, hourOfDay, minute, seconds)

            val currentLocalTime = myCalendar.time
            val timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            sdf.timeZone = timeZone
            return sdf.format(currentLocalTime)
        }

        /**
         * Prints in the device zone, so the fields appear as they are stored.
         */
        fun getMyDateInLocal(dateFormat: String): String {
            val myCalendar = Calendar.getInstance()
            myCalendar.set(year, month, dayOfMonth, hourOfDay, minute, seconds)
            return SimpleDateFormat(dateFormat, Locale.ENGLISH).format(myCalendar.time)
        }

        override fun toString(): String {
            return "MyDate(year=$year, month=$month, dayOfMonth=$dayOfMonth, hourOfDay=$hourOfDay, minute=$minute, seconds=$seconds)"
        }

        /**
         * Calendar is lenient by default, so out-of-range values roll over: month 12 becomes
         * January of the following year.
         */
        fun getDate(): Date {
            val myCalendar = Calendar.getInstance()
            myCalendar.set(year, month, dayOfMonth, hourOfDay, minute, seconds)
            return myCalendar.time
        }


        /**
         * Starts from the current device-zone date and time, so any field not set keeps today's
         * value. Each setter returns the builder so calls can be chained, and build copies the
         * fields into a new MyDate.
         */
        class MyDateBuilder {
            /**
             * Read only in init; the setters never update it.
             */
            val calendar: Calendar = Calendar.getInstance()

            var year: Int = 0
            var month: Int = 0
            var dayOfMonth: Int = 0
            var hourOfDay: Int = 0
            var minute: Int = 0
            var seconds: Int = 0

            init {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                minute = calendar.get(Calendar.MINUTE)
                seconds = calendar.get(Calendar.SECOND)
            }

            fun build(): DateTimeUtils.MyDate {
                return MyDate(
                    year,
                    month,
                    dayOfMonth,
                    hourOfDay,
                    minute,
                    seconds
                )
            }

            fun year(year: Int): MyDateBuilder {
                this.year = year
                return this
            }

            fun month(month: Int): MyDateBuilder {
                this.month = month
                return this
            }

            fun dayOfMonth(dayOfMonth: Int): MyDateBuilder {
                this.dayOfMonth = dayOfMonth
                return this
            }

            fun hourOfDay(hourOfDay: Int): MyDateBuilder {
                this.hourOfDay = hourOfDay
                return this
            }

            fun minute(minute: Int): MyDateBuilder {
                this.minute = minute
                return this
            }

            fun seconds(seconds: Int): MyDateBuilder {
                this.seconds = seconds
                return this
            }

            override fun toString(): String {
                return "MyDateBuilder(year=$year, month=$month, dayOfMonth=$dayOfMonth, hourOfDay=$hourOfDay, minute=$minute, seconds=$seconds)"
            }
        }
    }

    /**
     * Parses a dd-MM-yyyy string in the device zone and returns Calendar.MONTH, which is
     * zero-based: "29-11-2018" gives 10. Text that does not match throws ParseException.
     */
    @Throws(ParseException::class)
    fun getMonth(date: String): Int {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val myDate = sdf.parse(date)
        val myCalendar = Calendar.getInstance()
        myCalendar.time = myDate
        return myCalendar.get(Calendar.MONTH)
    }

    /**
     * Year of a dd-MM-yyyy string: "29-11-2018" gives 2018.
     */
    @Throws(ParseException::class)
    fun getYear(date: String): Int {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val myDate = sdf.parse(date)
        val myCalendar = Calendar.getInstance()
        myCalendar.time = myDate
        return myCalendar.get(Calendar.YEAR)
    }

    /**
     * Same steps and result as getYear.
     */
    @Throws(ParseException::class)
    fun getYearNew(date: String): Int {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val myDate = sdf.parse(date)
        val myCalendar = Calendar.getInstance()
        myCalendar.time = myDate
        return myCalendar.get(Calendar.YEAR)
    }

    /**
     * Day of the month of a dd-MM-yyyy string: "29-11-2018" gives 29.
     */
    @Throws(ParseException::class)
    fun getDate(date: String): Int {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val myDate = sdf.parse(date)
        val myCalendar = Calendar.getInstance()
        myCalendar.time = myDate
        return myCalendar.get(Calendar.DATE)
    }

    /**
     * Same steps and result as getDate.
     */
    @Throws(ParseException::class)
    fun getDateNew(date: String): Int {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val myDate = sdf.parse(date)
        val myCalendar = Calendar.getInstance()
        myCalendar.time = myDate
        return myCalendar.get(Calendar.DATE)
    }

    /**
     * Returns the values in the order year, zero-based month, day: "29-11-2018" gives [2018, 10,
     * 29].
     */
    @Throws(ParseException::class)
    fun getDayMonthYear(date: String): Array<Int> {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val myDate = sdf.parse(date)
        val myCalendar = Calendar.getInstance()
        myCalendar.time = myDate
        val month = myCalendar.get(Calendar.MONTH)
        val year = myCalendar.get(Calendar.YEAR)
        val day = myCalendar.get(Calendar.DATE)
        return arrayOf(year, month, day)
    }

}
