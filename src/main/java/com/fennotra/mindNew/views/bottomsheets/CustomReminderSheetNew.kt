/*
 * A bottom sheet where the user picks weekdays, a daily time window in quarter-hour steps, a count
 * of one to four alarms and a message, and saves them as a custom reminder. onViewCreated wires
 * the click targets and calls initView, which installs the range-bar listener and restores earlier
 * choices from Session.alarmList through setReminderData. The alarmlist field is the shared
 * working state: day taps add or remove SaveAlarmBean entries through selectDays. Tapping Set
 * Reminder writes the chosen settings into every entry and stores them, plus a CustomtAlarmBean
 * built by getIntervalAlarm, in Session. It then schedules an exact alarm under request code 505.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentCustomRemiderNewBinding
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.alarm.model.CustomtAlarmBean
import com.fennotra.mindNew.alarm.model.IntervalFunResponse
import com.fennotra.mindNew.alarm.model.IntervalTimeBean
import com.fennotra.mindNew.alarm.model.SaveAlarmBean
import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.LayoutUtils
import com.fennotra.mindNew.utils.ProgressDialogUtils
import java.util.Calendar
import kotlin.math.abs
import org.koin.android.ext.android.inject

class CustomReminderSheetNew : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: FragmentCustomRemiderNewBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Kept so showProgress can dismiss a dialog that is still showing before it creates a new one.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Start and end of the window, in hours and minutes. They keep these defaults (00:00 and
     * 23:00) until the range bar listener first fires, and updatealarmlist saves whatever they
     * hold.
     */
    var startSelectedHour: Int = 0
    var startSelectedMin: Int = 0


    var endSelectedHour: Int = 23
    var endSelectedMin: Int = 0


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The full-height layout is applied in the show listener, once the BottomSheetDialog has
        // built its views.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            LayoutUtils.setupFullHeight(requireActivity(), bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomRemiderNewBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // While the reminder field has focus, the parent is told not to intercept touches, so a
        // drag scrolls the text instead of the sheet. A scroll action hands interception back and
        // consumes the event. Returning false in every other case leaves the EditText's normal
        // handling in place.
        binding.etReminder.setOnTouchListener { v, event ->
            // Activate touch to work smooth for editText
            if (binding.etReminder.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                when(event.action and MotionEvent.ACTION_MASK){
                    MotionEvent.ACTION_SCROLL->{
                        v.getParent().requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }else{
                return@setOnTouchListener false
            }

            return@setOnTouchListener false
        }

        binding.llMo.setOnClickListener(this)
        binding.llTu.setOnClickListener(this)
        binding.llWe.setOnClickListener(this)
        binding.llTh.setOnClickListener(this)
        binding.llFr.setOnClickListener(this)
        binding.llSa.setOnClickListener(this)
        binding.llSu.setOnClickListener(this)
        binding.imgMinus.setOnClickListener(this)
        binding.imgPlus.setOnClickListener(this)
        binding.tvSetReminder.setOnClickListener(this)
        initView()
    }

    fun initView() {

        // Each range-bar step is a quarter hour: value / 4 gives the hour and (value % 4) * 15
        // gives the minute. For example, 37 gives 9:15 and 70 gives 17:30, which the else branch
        // shows as "5:30 PM". Values below 4 show hour 0 as 12 AM, and 48 to 51 show hour 12 as
        // PM.
        binding.rbTime.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            startSelectedHour = minValue.toInt() / 4
            startSelectedMin = (minValue.toInt() % 4) * 15

            var startHour = minValue.toInt() / 4
            var startMin = String.format("%02d", (minValue.toInt() % 4) * 15)

            endSelectedHour = maxValue.toInt() / 4
            endSelectedMin = (maxValue.toInt() % 4) * 15

            var endHour = maxValue.toInt() / 4
            var endMin = String.format("%02d", (maxValue.toInt() % 4) * 15)


            var startTime = ""
            var endTime = ""
            if (minValue.toInt() < 4) {
                startTime = "12:${startMin} AM"
            } else if (minValue.toInt() < 48) {
                startTime = "${startHour}:${startMin} AM"
            } else if (minValue.toInt() < 52) {
                startTime = "${startHour}:${startMin} PM"
            } else if (minValue.toInt() == 96) {
                startTime = "12:${endMin} AM"
            } else {
                startTime = "${startHour - 12}:${startMin} PM"
            }


            if (maxValue.toInt() < 4) {
                endTime = "12:${endMin} AM"
            } else if (maxValue.toInt() < 48) {
                endTime = "${endHour}:${endMin} AM"
            } else if (maxValue.toInt() < 52) {
                endTime = "${endHour}:${endMin} PM"
            } else if (maxValue.toInt() == 96) {
                endTime = "12:${endMin} AM"
            } else {
                endTime = "${endHour - 12}:${endMin} PM"
            }

            binding.tvStartTime.setText(startTime)
            binding.tvEndTime.setText(endTime)

        }

        // set Reminder Data
        if (context != null) setReminderData(requireContext())
    }

    /**
     * Number of alarms per day. The minus and plus buttons keep it between 1 and 4, and
     * setReminderData overwrites it with the saved noOfAlarm.
     */
    private var alarrmCount: Int = 1

    /**
     * Loads the saved list, marks the saved days as selected, then restores the count, time window
     * and message from the first entry. When getAlarmData returns a bean with a blank day name
     * (empty list, or the first entry is daily_alarm), only the current count is shown and the
     * range bar keeps its defaults.
     */
    fun setReminderData(context: Context) {

        if (Session.alarmList != null) {
            alarmlist = Session.alarmList!!
        }
        setAlarmStatus(context)
        val data = getAlarmData()

        if (data?.dayOfNAme!!.isBlank() || data?.dayOfNAme!!.length == 0) {
            binding.tvAlarmCount.text = "${alarrmCount} x"
            return
        }

        // Converts the saved hour and minute strings back into range-bar positions, so 10:50
        // becomes 43 (see getStartValue).
        var startTVal: Float = getStartValue(data?.startHour!!.toInt(), data?.startMin!!.toInt())
        val endTVal = getStartValue(data?.endHour!!.toInt(), data?.endMin!!.toInt())

        alarrmCount = data!!.noOfAlarm!!.toInt()

        binding.tvAlarmCount.text = "${data!!.noOfAlarm} x"
        // Any exception thrown while setting the bar's start values is swallowed, so the message
        // below is still restored.
        try {
            binding.rbTime.setMinStartValue(startTVal).setMaxStartValue(endTVal).apply()
        } catch (_: Exception) {

        }
        binding.etReminder.setText(data!!.msg)
    }


    /**
     * Marks the day view for each saved entry whose dayOfNAme equals the localized weekday string.
     * Passing false to selectDays only selects the view and leaves alarmlist unchanged.
     */
    private fun setAlarmStatus(context: Context) {
        if (!alarmlist.isNullOrEmpty()) {
            alarmlist?.forEach {
                when (it.dayOfNAme) {
                    context.getString(R.string.monday) -> {
                        selectDays(binding.llMo, context.getString(R.string.monday), false)
                    }
                    context.getString(R.string.tuesday) -> {
                        selectDays(binding.llTu, context.getString(R.string.tuesday), false)
                    }
                    context.getString(R.string.wednesday) -> {
                        selectDays(binding.llWe, context.getString(R.string.wednesday), false)
                    }
                    context.getString(R.string.thursday) -> {
                        selectDays(binding.llTh, context.getString(R.string.thursday), false)
                    }
                    context.getString(R.string.friday) -> {
                        selectDays(binding.llFr, context.getString(R.string.friday), false)
                    }
                    context.getString(R.string.saturday) -> {
                        selectDays(binding.llSa, context.getString(R.string.saturday), false)
                    }
                    context.getString(R.string.sunday) -> {
                        selectDays(binding.llSu, context.getString(R.string.sunday), false)
                    }
                }
            }
        }
    }

    /**
     * Returns the first saved entry unless the list is empty or that entry is of type daily_alarm.
     * In both cases it returns an empty SaveAlarmBean, which callers recognise by its blank day
     * name.
     */
    fun getAlarmData(): SaveAlarmBean {
        var saveAlarmBean: SaveAlarmBean = SaveAlarmBean()
        if (alarmlist!!.isNullOrEmpty())
            return saveAlarmBean
        if ((alarmlist!![0].type != "daily_alarm")) {
            saveAlarmBean = alarmlist!![0]
        }
        return saveAlarmBean
    }

    /**
     * Maps a time to a range-bar position: hour * 4 plus the minute rounded to the nearest
     * quarter. For 10:50, 40 plus closest(50) = 45 gives 43. A minute of 55 rounds to 60 and adds
     * 4, which moves the position into the next hour. Minute 0 adds nothing.
     */
    private fun getStartValue(selectedHour: Int, selectedMinute: Int): Float {

        var range = arrayListOf(15, 30, 45, 60)
        var startval: Int = 0
        if (selectedHour != 0)
            startval = ((selectedHour * 4))

        if (selectedMinute != 0) {
            var minute = closest(selectedMinute, range)
            when (minute) {
                15 -> startval += 1
                30 -> startval += 2
                45 -> startval += 3
                60 -> startval += 4
            }
        }
        return startval.toFloat()
    }

    /**
     * Returns the list value with the smallest absolute difference. Because the comparison is
     * strict, the earlier value wins a tie. For 22, the differences are 7 to 15 and 8 to 30, so it
     * returns 15. An empty list returns the input unchanged.
     */
    fun closest(of: Int, list: ArrayList<Int>): Int {
        var min = Int.MAX_VALUE
        var closest = of
        for (v in list) {
            val diff: Int = abs(v - of)
            if (diff < min) {
                min = diff
                closest = v
            }
        }
        return closest
    }


    /**
     * The numbers passed for the days follow Calendar.DAY_OF_WEEK, where Sunday is 1 and Monday is
     * 2. They become dayCode and are later sorted into CustomtAlarmBean.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.llMo -> {
                selectDays(binding.llMo, requireContext().getString(R.string.monday), true, 2)
            }
            binding.llTu -> {
                selectDays(binding.llTu, requireContext().getString(R.string.tuesday), true, 3)
            }
            binding.llWe -> {
                selectDays(binding.llWe, requireContext().getString(R.string.wednesday), true, 4)
            }
            binding.llTh -> {
                selectDays(binding.llTh, requireContext().getString(R.string.thursday), true, 5)
            }
            binding.llFr -> {
                selectDays(binding.llFr, requireContext().getString(R.string.friday), true, 6)
            }
            binding.llSa -> {
                selectDays(binding.llSa, requireContext().getString(R.string.saturday), true, 7)
            }
            binding.llSu -> {
                selectDays(binding.llSu, requireContext().getString(R.string.sunday), true, 1)
            }
            binding.imgMinus -> {
                // The count never drops below one.
                if (alarrmCount > 1) {
                    alarrmCount -= 1
                    binding.tvAlarmCount.text = "${alarrmCount} x"
                }
            }
            binding.imgPlus -> {
                // Four is the ceiling; a further tap only shows a toast.
                if (alarrmCount < 4) {
                    alarrmCount += 1
                    binding.tvAlarmCount.text = "${alarrmCount} x"
                } else {
                    showShortToast(getString(R.string.msg_maximimum_alarm))
                }
            }
            // An empty list makes this tap do nothing, with no message. If the only entry is the
            // daily alarm, the user is asked to pick a day. Otherwise a leading daily_alarm entry
            // has its alarm cancelled and is removed, so only custom days remain before the
            // settings are written.
            binding.tvSetReminder -> {

                if (!alarmlist!!.isNullOrEmpty()) {
                    if (alarmlist!![0].type == "daily_alarm" && alarmlist!!.size == 1) {
                        showShortToast(getString(R.string.msg_seelct_day_alarm))
                        return
                    }

                    if (alarmlist!![0].type == "daily_alarm") {
                        AlarmSetter.deActivateAlarms(requireContext(), alarmlist!![0].tripAlarmReqCode)
                        alarmlist!!.remove(alarmlist!![0])
                    }

                    // Cancels the previous custom alarm under code 505 before scheduling it again
                    // with the same code. Code 505 is also the request code getReqCode gives
                    // Monday's entry.
                    AlarmSetter.deActivateAlarms(requireContext(), 505)

                    val cal: Calendar = Calendar.getInstance()
                    val currentDay = cal.get(Calendar.DAY_OF_WEEK)

                    var msg = binding.etReminder.text.toString().trim()
                    // The fallback text is used only for the scheduled alarm. updatealarmlist
                    // receives the trimmed text exactly as typed, even when it is empty.
                    if (msg.isEmpty()) msg = "Daily Reminder"

                    updatealarmlist(binding.etReminder.text.toString().trim(), alarrmCount)

                    // The alarm is scheduled for today's weekday from the selected start time,
                    // using elements 0, 1 and 3 of the list returned by setFirstDayAlarm.
                    var listOfTime =
                        AlarmSetter.setFirstDayAlarm(startSelectedHour, startSelectedMin)
                    AlarmSetter.setExactAlarmForParticularDay(
                        requireContext(),
                        currentDay,
                        listOfTime[0].toInt(),
                        listOfTime[1].toInt(),
                        listOfTime[3].toInt(),
                        "ALARM_CUSTOM",
                        505,
                        msg
                    )

                    // The tracker is resolved lazily through Koin. The save event is logged before
                    // the sheet closes.
                    val analyticsOf : AnalyticTrackers by inject()
                    analyticsOf.logEvent(AnalyticTrackers.EventName.Reminders_saved, Session.getUser())
                    dismiss()
                }

            }
        }
    }


    fun showShortToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives every entry the same message, count and time window, and collects their day codes. It
     * saves the list to Session, then stores a CustomtAlarmBean with the sorted codes, the
     * interval and the wake times from getIntervalAlarm.
     */
    private fun updatealarmlist(msg: String, noOfAlarm: Int) {
        val listOfCode  =ArrayList<Int>()
        alarmlist!!.forEach {
            it.msg = msg
            it.noOfAlarm = noOfAlarm
            it.startHour = startSelectedHour.toString()
            it.startMin = startSelectedMin.toString()
            it.endHour = endSelectedHour.toString()
            it.endMin = endSelectedMin.toString()
            listOfCode.add(it.dayCode)
        }
        Session.saveAlarmList(alarmlist!!)

        //Save alarm data
        val  intervalFunResponse = getIntervalAlarm(startSelectedHour,startSelectedMin,endSelectedHour,endSelectedMin,noOfAlarm)
        val data = CustomtAlarmBean(
            sortDays(listOfCode),
            "ALARM_CUSTOM",
            noOfAlarm,
            startSelectedHour,
            startSelectedMin,
            msg,
            intervalFunResponse.intervalHour,
            intervalFunResponse.intervalMin,
            intervalFunResponse.listOfWakeTime,
        )
        Session.setCustomAlarmData(data)
    }

    /**
     * The window length in minutes comes from DateTimeUtils.getDateDifferenceMinNew on two
     * calendars set to today at the start and end times. The step is that length divided by
     * noOfAlarm. For example, 9:00 to 21:00 with 720 minutes and 3 alarms gives a 240-minute step:
     * interval 4 h 0 min and wake times 9:00, 13:00 and 17:00. With one alarm the interval is 0
     * and only the start time is listed.
     */
    fun getIntervalAlarm(startHour: Int, startMin: Int, endHour: Int, endMin: Int, noOfAlarm: Int): IntervalFunResponse {
        var intervalFunResponse: IntervalFunResponse = IntervalFunResponse()

        val fromCalendar = Calendar.getInstance()
        fromCalendar[Calendar.HOUR_OF_DAY] = startHour
        fromCalendar[Calendar.MINUTE] = startMin
        fromCalendar[Calendar.SECOND] = 0
        fromCalendar[Calendar.MILLISECOND] = 0

        val toCalendar = Calendar.getInstance()
        toCalendar[Calendar.HOUR_OF_DAY] = endHour
        toCalendar[Calendar.MINUTE] = endMin
        toCalendar[Calendar.SECOND] = 0
        toCalendar[Calendar.MILLISECOND] = 0

        val diffAsMin: Int = DateTimeUtils.getDateDifferenceMinNew(fromCalendar, toCalendar)

        if (noOfAlarm != 1){
            val intervalHour = (diffAsMin / noOfAlarm) / 60
            val intervalMin = (diffAsMin / noOfAlarm) % 60
            intervalFunResponse.intervalHour = intervalHour
            intervalFunResponse.intervalMin = intervalMin
        }else{
            intervalFunResponse.intervalHour = 0
            intervalFunResponse.intervalMin = 0
        }

        val listOfClock :ArrayList<IntervalTimeBean> = ArrayList()

        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = startHour
        cal[Calendar.MINUTE] = startMin
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        for (i in 1..noOfAlarm) {
            if (i == 1){
                listOfClock.add(IntervalTimeBean(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE), cal.timeInMillis,i))
            }else{
                // The calendar advances cumulatively from the start time. Integer division drops
                // leftover minutes, so 100 minutes over 3 alarms gives steps of 33.
                cal.add(Calendar.MINUTE, (diffAsMin / noOfAlarm))
                listOfClock.add(IntervalTimeBean(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE), cal.timeInMillis,i))
            }
        }
        intervalFunResponse.listOfWakeTime = listOfClock
        return intervalFunResponse
    }

    /**
     * Sorts the day codes ascending, so Sunday (1) comes before Monday (2).
     */
    fun sortDays(listOfDays :ArrayList<Int>): List<Int> {
        return listOfDays.sortedWith { o1, o2 ->
            o1!!.compareTo(o2!!)
        }
    }

    /**
     * Working list of day entries. It is replaced by Session.alarmList when that is non-null, and
     * it is read and changed by the day taps and by the save.
     */
    private var alarmlist: ArrayList<SaveAlarmBean> = ArrayList()

    /**
     * With isNeedToCheck false, the view is only marked selected (used when restoring). Otherwise
     * a tap toggles the day: deselecting removes that day's entry, and selecting adds a
     * custom_alarm entry, unless one already exists, with blank times and noOfAlarm 0.
     * updatealarmlist fills in those fields on save.
     */
    fun selectDays(view: View, days: String, isNeedToCheck: Boolean, daysOfCode: Int = 0) {
        if (!isNeedToCheck) {
            view.isSelected = true
        } else {
            if (view.isSelected) {
                view.isSelected = false
                var saveAlarmBean: SaveAlarmBean = checkData(days)
                if (saveAlarmBean.dayOfNAme.length > 0 && !saveAlarmBean.dayOfNAme.isBlank()) {
                    alarmlist!!.remove(saveAlarmBean)
                }
            } else {
                if (context != null) {
                    view.isSelected = true
                    var saveAlarmBean1: SaveAlarmBean = checkData(days)
                    if (saveAlarmBean1.dayOfNAme.isEmpty() && saveAlarmBean1.dayOfNAme.isBlank()) {
                        alarmlist!!.add(
                            SaveAlarmBean(
                                tripAlarmReqCode = getReqCode(days, requireContext()),
                                startHour = "",
                                startMin = "",
                                endHour = "",
                                endMin = "",
                                msg = "",
                                dayOfNAme = days,
                                dayCode = daysOfCode,
                                noOfAlarm = 0,
                                type = "custom_alarm"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Gives each weekday its own request code, Monday 505 through Sunday 511. A name that matches
     * no localized weekday gets 0.
     */
    private fun getReqCode(days: String, context: Context): Int {
        return when (days) {
            context.getString(R.string.monday) -> {
                505
            }
            context.getString(R.string.tuesday) -> {
                506
            }
            context.getString(R.string.wednesday) -> {
                507
            }
            context.getString(R.string.thursday) -> {
                508
            }
            context.getString(R.string.friday) -> {
                509
            }
            context.getString(R.string.saturday) -> {
                510
            }
            context.getString(R.string.sunday) -> {
                511
            }

            else -> {
                0
            }
        }
    }


    /**
     * Finds the first entry whose day name equals the given name. If there is none it returns a
     * fresh SaveAlarmBean, and callers test its blank dayOfNAme to mean "not found".
     */
    private fun checkData(name: String): SaveAlarmBean {
        var saveAlarmBean = SaveAlarmBean()
        for (alarmBean in alarmlist) {
            if (alarmBean.dayOfNAme == name) {
                saveAlarmBean = alarmBean
                break
            }
        }
        return saveAlarmBean
    }


    /**
     * Dismisses any dialog that is still showing before it creates and shows a new one, so only
     * one is visible at a time.
     */
    fun showProgress(msg: String, cancelable: Boolean) {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        progressDialog = ProgressDialogUtils.createProgressDialog(
            requireActivity(), "", msg, cancelable
        )
        progressDialog!!.show()
    }

    /**
     * Dismisses the dialog if it is showing but keeps the reference, which showProgress reuses in
     * its check.
     */
    fun hideProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }
}
