/*
 * Final onboarding step: the user picks a daily reminder time, which is saved and scheduled, and
 * then the onboarding answers gathered earlier are submitted. onCreate copies those answers from a
 * nested bundle into onBordingRequest and registers the observer before wiring the buttons, so
 * every later signUpViewModel.onBording result is handled. The ViewModel's status codes drive the
 * progress indicator, session creation, error toasts or logout. On success a congratulations
 * dialog routes the user onward. Skipping the reminder still submits the request but saves and
 * schedules no alarm.
 */
package com.fennotra.mindNew.views.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityIntroductionStep4Binding
import com.fennotra.mind.databinding.DialogCongratulationsSignupBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.alarm.model.SaveAlarmBean
import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.OnBordingRequest
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.viewmodels.SignUpViewModel
import java.util.Calendar
import org.koin.android.viewmodel.ext.android.viewModel

class IntroductionStep4 :
    BaseActivity<ActivityIntroductionStep4Binding>(ActivityIntroductionStep4Binding::inflate) {

    /**
     * Becomes true only when the picker reports a change, so leaving the picker at its initial
     * time still makes Continue show the empty-time toast.
     */
    private var isTimeSelected = false
    private var isOpenOraganisation = false
    var selectedHour = 0
    var selectedMinute = 0
    var selectedSound = -1

    private var onBordingRequest: OnBordingRequest = OnBordingRequest()
    private val signUpViewModel by viewModel<SignUpViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.logEvent(AnalyticTrackers.EventName.Signup_Q4_view, Session.user)
        setFullScreen()
        setObserver()

        val bundle = intent.extras
        // Without the nested onBordingModel bundle the request keeps its defaults and
        // isOpenOraganisation stays false.
        if (bundle != null && bundle.containsKey("onBordingModel")) {
            val b: Bundle = intent.getBundleExtra("onBordingModel")!!
            onBordingRequest.mind_companion_id = b.getStringArrayList("mind_companion_id")!!
            // Missing journal or gender ids become empty strings rather than null.
            onBordingRequest.journal_id = b.getString("journal_id", "")
            onBordingRequest.gender_id = b.getString("gender_id", "")
            isOpenOraganisation = b.getBoolean("isOpenOraganisation", false)
        }

        // hourOfDay is always 0 to 23, whatever clock format the picker displays.
        rootView.timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            Log.d("TimePick", "Hour = $hourOfDay, Min = $minute")
            selectedHour = hourOfDay
            selectedMinute = minute
            isTimeSelected = true
        }
        rootView.tvNextStep4.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Signup_Q4_continue, Session.user)
            if (isTimeSelected) {
                // The saved alarm uses id 512, the same id passed to AlarmSetter below, so the
                // stored entry and the scheduled alarm share an identifier.
                val saveAlarmBeans: ArrayList<SaveAlarmBean> = ArrayList()
                saveAlarmBeans.add(
                    SaveAlarmBean(
                        512, "", "$selectedHour",
                        "$selectedMinute", "", "", "", 0, 1,
                        "daily_alarm"
                    )
                )
                Session.saveAlarmList(saveAlarmBeans)

                val currentDateTime = Calendar.getInstance()
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Choosing 21:30 on a
                // Tuesday passes day 3, hour 21 and minute 30, so the first alarm targets today's
                // weekday at that time.
                val currentDay = currentDateTime[Calendar.DAY_OF_WEEK]
                AlarmSetter.setExactAlarmForParticularDay(
                    this,
                    currentDay,
                    selectedHour,
                    selectedMinute,
                    0,
                    "ALARM_DAILY",
                    512,
                    "Daily Reminder"
                )
                // The request is sent only after the alarm is stored and set. Its outcome arrives
                // through the observer registered in setObserver.
                signUpViewModel.onBording(onBordingRequest);
            } else {
                showShortToast(getString(R.string.msg_empty_time))
            }
        }

        rootView.tvReminder.setOnClickListener {
            // This path submits the same request but stores and schedules no reminder.
            signUpViewModel.onBording(onBordingRequest);
        }

    }

    override fun subscriptionUpdated() {
        // Not required in this class
    }

    private fun setObserver() {
        signUpViewModel.bordingLiveData.observe(this) {
            // Status "0" means in progress, "1" success, "2" failure with an optional message, and
            // "3" ends the login session. Any other value is ignored.
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    val results = it.results
                    // With null results the progress indicator is hidden and nothing else happens,
                    // so the user stays on this screen.
                    if (results != null) {
                        Session.createSession(results)
                        showCongratulationDialog(this);
                    }
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                "3" -> {
                    // destroyLoginSession is called without hiding the progress indicator.
                    destroyLoginSession(true)
                }

            }
        }
    }

    /**
     * Every button dismisses the dialog, then replaces the whole task with the next screen using
     * the clear flags, so back navigation cannot return to onboarding. The close and explore
     * buttons open MainActivity and pass isOpenOraganisation along. The okay button opens
     * MoodActivity for a mood check-in.
     */
    private fun showCongratulationDialog(context: Context) {
        val binding: DialogCongratulationsSignupBinding =
            DialogCongratulationsSignupBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialogUtil.createCustomAlertDialog(context, binding.root)
        // Not cancelable, so the user must choose one of the three buttons to leave.
        dialog.setCancelable(false)
        dialog.show()
        // Clears the dialog window's default background so the custom layout's own shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnClosePopup.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Get_Started, Session.user)
            dialog.dismiss()
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isOpenOraganisation", isOpenOraganisation)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        binding.tvOkay.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Mood_Checkin, Session.user)
            dialog.dismiss()
            val intent = Intent(this, MoodActivity::class.java)
                .putExtra("checkInYourMood", true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        binding.tvExploreYourOwn.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Get_Started, Session.user)
            dialog.dismiss()
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isOpenOraganisation", isOpenOraganisation)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        dialog.show()
    }


}
