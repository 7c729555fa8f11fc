/*
 * Hosts the app's main screen: four bottom-menu tabs swap a fresh fragment into one container, and
 * the top bar opens notifications, search and a feed view toggle. onCreate reads launch extras to
 * decide which dialogs to show and whether to start the app tour. It registers fragment and
 * back-stack listeners before the first tab click, so the first fragment is already tracked. Two
 * view models feed the notification and community dots and can end the login session. A multi-step
 * tour draws a TourView overlay on the window's decor view and a PopupWindow, each step calling
 * showPopup for the next. Calendar helpers compute reminder and interval alarm times.
 */
package com.fennotra.mindNew.views.activities

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewParent
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityMainBinding
import com.fennotra.mind.databinding.DialogCongratulationsMoodCheckinBinding
import com.fennotra.mind.databinding.DialogForgotPwdBinding
import com.fennotra.mind.databinding.DialogMoodCheckinCanceledBinding
import com.fennotra.mind.databinding.DialogWelcomeBinding
import com.fennotra.mind.databinding.PopupBottomAnchorBinding
import com.fennotra.mind.databinding.PopupTopAnchorBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.alarm.model.IntervalTimeBean
import com.fennotra.mindNew.alarm.util.AutoStartPermissionHelper
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.NotificationResponseWrapper
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.DisplayUtils
import com.fennotra.mindNew.utils.FragmentUtils
import com.fennotra.mindNew.viewmodels.CommentViewModel
import com.fennotra.mindNew.viewmodels.UserViewModel
import com.fennotra.mindNew.views.TourView
import com.fennotra.mindNew.views.fragments.FeedsFragment
import com.fennotra.mindNew.views.fragments.MenuCommunityFragment
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import com.fennotra.mindNew.views.fragments.MenuStatsFragment
import com.fennotra.mindNew.views.fragments.ProfileFragment
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding comes from BaseActivity through ActivityMainBinding::inflate and is reached as
 * rootView. Every button registered in onCreate shares the single onClick dispatcher.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    View.OnClickListener {

    /**
     * These four flags are set only from launch-intent extras in onCreate, default to false, and
     * are read only there.
     */
    private var isOpenOraganisation: Boolean = false
    private var showAppTour = false
    private var showMoodCheckInFailPopup = false
    private var showMoodCheckInSuccessPopup = false

    /**
     * Both view models are injected lazily by Koin on first access and are scoped to this
     * activity.
     */
    private val mNotificationViewModel: CommentViewModel by viewModel()
    private val mUserViewModel: UserViewModel by viewModel()

    /*
       Holds the payload for redirecting to a community post.
       It is consumed and cleared once MenuCommunityFragment is resumed.
   */

    val redirectToCommunityPostScreenBundle: Bundle = Bundle()


    /**
     * Log tag used by the fragment callbacks and subscriptionUpdated; other logs pass literal
     * tags.
     */
    private val TAG: String = "MainActivity"

    /**
     * The tour's next buttons compare this with tourStep to end the tour instead of recursing, so
     * it must equal the highest step handled in showPopup's when block.
     */
    val lastIndex = 5 // index of the last tour step

    /**
     * Order matters: the back-stack listeners must exist before menuHome.performClick loads the
     * first fragment, and the launch flags must be read before the dialog and tour checks below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        setLightStatusBarWhite()
        backStackManager()
        // Each extra is read only when present, so a missing key leaves its flag false.
        if (intent != null) {
            if (intent.hasExtra("isOpenOraganisation")) {
                isOpenOraganisation = intent.getBooleanExtra("isOpenOraganisation", false)
            }
            if (intent.hasExtra("showMoodCheckInSuccessPopup")) {
                showMoodCheckInSuccessPopup = intent.getBooleanExtra("showMoodCheckInSuccessPopup", false)
            }
            if (intent.hasExtra("showMoodCheckInFailPopup")) {
                showMoodCheckInFailPopup = intent.getBooleanExtra("showMoodCheckInFailPopup", false)
            }
            if (intent.hasExtra("showAppTour")) {
                showAppTour = intent.getBooleanExtra("showAppTour", false)
            }
        }

        rootView.menuHome.setOnClickListener(this)
        rootView.menuCommunity.setOnClickListener(this)
        rootView.menuStat.setOnClickListener(this)
        rootView.menuEntry.setOnClickListener(this)
        // Goes through onClick into changeBottomMenuState, which selects the home tab, requests
        // notification status and replaces the container with a new MenuHomeFragment.
        rootView.menuHome.performClick()

        rootView.btnNotifications.setOnClickListener(this)
        rootView.btnSearch.setOnClickListener(this)
        rootView.btnSwitchEntryView.setOnClickListener(this)
        // The observers are attached after the status request made by the home click. As LiveData,
        // the latest value is still delivered once this activity is active.
        apiStatusObserver()
        updateDeviceToken()
        initPlayBilling()

        // A notification is handled only when the intent has both the notificationDataBundle extra
        // and the INTENT_ACTION_NOTIFICATION action; onNewIntent uses the same test.
        if (intent != null && intent.hasExtra("notificationDataBundle") && intent.action == "INTENT_ACTION_NOTIFICATION") {
            Log.i("MainActivity", "onCreate : $intent ")
            handleNotification(intent)
        }

        if (Session.user != null) {
            val user = Session.user!!
            // Any exception from these Crashlytics calls is printed and ignored, so startup
            // continues without the user keys.
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("Name", user.name)
                FirebaseCrashlytics.getInstance().setCustomKey("Email", user.email)
                FirebaseCrashlytics.getInstance().setCustomKey("UserID", user.id)
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("BaseURL", "https://app.example/api/v3/")
                FirebaseCrashlytics.getInstance().setUserId(user.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("BaseURL", "https://app.example/api/v3/")
        }

        // Each dialog below has its own independent condition, so more than one can open on the
        // same launch.
        if (isOpenOraganisation) {
            showWelcomeDialog(this)
        }
        // The session flag is set before the dialog shows, so the failure popup appears at most
        // once while that session state lasts.
        if (showMoodCheckInFailPopup && !Session.unfortunatePopupSeen) {
            Session.updateUnfortunatePopUpStat()
            showUnfortunateDialog(this)
        }
        if (showMoodCheckInSuccessPopup) {
            showCongratsDialog(this)
        }

        /*
         Show App tour if required
         */
        if (showAppTour) {
            // The tour needs MenuHomeFragment, whose views it highlights and measures.
            val currentFragment =
                supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)
            val tourStartPosition = 0 // position to start tour
            if (currentFragment is MenuHomeFragment) {
                // The short wait lets the home fragment's views be laid out before showPopup reads
                // their x, y and measured sizes.
                lifecycleScope.launch {
                    delay(200)
                    showPopup(currentFragment, tourStartPosition)
                }
            } else {
                // When another fragment is current, clicking home queues a replacement. After the
                // longer wait the container is checked again, and the tour is skipped if home is
                // still not shown.
                rootView.menuHome.performClick()
                lifecycleScope.launch {
                    delay(400)
                    val currentFragment =
                        supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)
                    if (currentFragment is MenuHomeFragment) {
                        showPopup(currentFragment, tourStartPosition)
                    }
                }
            }
        }
        /*
         Clear the intent extras once handled
         */
        val bundle = intent.extras
        if (bundle != null) {
            bundle.clear()
        }
    }

    /**
     * The welcome dialog cannot be cancelled by back or outside taps, so it closes only through
     * its three buttons.
     */
    private fun showWelcomeDialog(context: Context) {
        val moodCheckInBinding: DialogWelcomeBinding =
            DialogWelcomeBinding.inflate(LayoutInflater.from(context))
        val dialog: AlertDialog = AlertDialogUtil.createCustomAlertDialog(context, moodCheckInBinding.root)
        dialog.setCancelable(false)
        dialog.show()
        // The window background is made transparent so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        moodCheckInBinding.btnClosePopup.setOnClickListener {
            dialog.dismiss()
        }
        moodCheckInBinding.tvOkay.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Mood_Checkin, Session.user)
            // The checkInYourMood extra is passed to MoodActivity.
            val intent = Intent(this@MainActivity, MoodActivity::class.java)
                .putExtra("checkInYourMood", true)
            // NEW_TASK with CLEAR_TASK starts MoodActivity as the root of a fresh task and drops
            // this task's activities; finish() closes this one as well.
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK.or(FLAG_ACTIVITY_CLEAR_TOP).or(FLAG_ACTIVITY_CLEAR_TASK))
            dialog.dismiss()
            startActivity(intent)
            finish()
        }
        // Logs the get-started event and dismisses the dialog, leaving the user on the home tab.
        moodCheckInBinding.tvExploreYourOwn.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Get_Started, Session.user)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Logs device details, then shows the auto-start prompt when the helper reports the permission
     * is available. Otherwise the prompt appears only if the lowercased brand equals the one
     * hard-coded value.
     */
    private fun deviceAutoStart() {
        Log.w("DeviceInfo", "Brand: ${Build.BRAND}")
        Log.w("DeviceInfo", "Device: ${Build.DEVICE}")
        Log.w("DeviceInfo", "Manufacturer: ${Build.MANUFACTURER}")
        val instance = AutoStartPermissionHelper.getInstance()
        Log.d(
            "DeviceInfo",
            "AutoStartpermission availble " + instance.isAutoStartPermissionAvailable(this)
        )
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(this)) {
            showAutoStartPopup()
        } else {
            // Locale.ROOT keeps the lowercase conversion independent of the device language.
            if (Build.BRAND.lowercase(Locale.ROOT) == "realme") {
                showAutoStartPopup()
            }
        }
    }

    /**
     * Reuses the forgot-password dialog layout with its message replaced by msg_auto_alert.
     */
    private fun showAutoStartPopup() {
        val dialogBinding = DialogForgotPwdBinding.inflate(LayoutInflater.from(this))
        val confirmAlertDialog: AlertDialog =
            AlertDialogUtil.createCustomAlertDialog(this, dialogBinding.root)
        dialogBinding.txtDialogMessage.text = "${getString(R.string.msg_auto_alert)}"
        confirmAlertDialog.setCancelable(false)
        confirmAlertDialog.show()
        confirmAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dismisses first, then asks the helper to open the auto-start setting; the returned
        // success flag is only logged.
        dialogBinding.tvOkay.setOnClickListener {
            confirmAlertDialog.dismiss()
            val isSuccess: Boolean =
                AutoStartPermissionHelper.getInstance().getAutoStartPermission(this)
            Log.d("DeviceInfo", "message ${if (isSuccess) "Successful" else "Failed"}")
        }
        confirmAlertDialog.show()
    }

    /**
     * Refreshes the status on every resume, so the dots update after returning from
     * NotificationActivity or another screen.
     */
    override fun onResume() {
        super.onResume()
        mNotificationViewModel.getNotifcationstatus()
    }

    /**
     * Runs when a new intent reaches this existing instance. It applies the same extra and action
     * test as onCreate before passing the intent to the notification handler.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null && intent.hasExtra("notificationDataBundle") && intent.action == "INTENT_ACTION_NOTIFICATION") {
            Log.i("MainActivity", "onNewIntent : handleNotification $intent ")
            handleNotification(intent)
        }
        super.onNewIntent(intent)
    }

    /**
     * The task runs in lifecycleScope, so it is cancelled if the activity is destroyed before it
     * finishes.
     */
    private fun handleNotification(it: Intent) {
        lifecycleScope.launch {
            handleNotificationTask(it, this@MainActivity)
        }
    }

    private fun apiStatusObserver() {
        // Status "1" updates the two dots and "3" ends the login session. "0" and any other status
        // leave the UI unchanged.
        mNotificationViewModel.notifcationstat.observe(this, { res ->
            when (res.status) {
                "0" -> {
                }
                "1" -> {
                    // The dot stays in the layout and is only tinted: accent when the flag equals
                    // 1, transparent otherwise, which includes a null results object.
                    if (res?.results != null && res.results?.isNotificationActive == 1) {
                        rootView.dotNotification.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.colorAccent)
                        )
                    } else {
                        rootView.dotNotification.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.transparent),
                        )
                    }
                    if (res?.results != null && res.results?.isCommunityPostActive == 1) {
                        rootView.dotCommunity.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.colorAccent)
                        )
                    } else {
                        rootView.dotCommunity.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.transparent)
                        )
                    }

                }
                "3" -> {
                    // Status "3" from either observer calls destroyLoginSession(true).
                    destroyLoginSession(true)
                }
                else -> {

                }
            }
        })
        // A successful profile response replaces the Session user. The cast throws if results
        // holds a type other than LoginResponse.
        mUserViewModel.userProfileLiveData.observe(this, { result ->
            if (result.status == "1") {
                if (result.results != null) {
                    Session.createSession(result.results as LoginResponse)
                }
            } else if (result.status == "3") {
                destroyLoginSession(true)
            }
        })
    }

    /**
     * Views are matched by equality, which for View is identity, so each branch fires only for
     * that exact instance.
     */
    override fun onClick(v: View) {
        when (v) {
            // All four tab buttons share one handler that updates the selection and swaps the
            // fragment.
            rootView.menuHome, rootView.menuCommunity, rootView.menuStat, rootView.menuEntry ->
                changeBottomMenuState(v)

            rootView.btnNotifications -> {
                val intent = Intent(this, NotificationActivity::class.java)
                startActivity(intent)
            }

            //to open search page
            rootView.btnSearch -> {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
            }

            rootView.btnSwitchEntryView -> {
                // The toggle's selected state survives tab switches. It is sent to FeedsFragment
                // only when that fragment currently fills the container.
                rootView.btnSwitchEntryView.isSelected = !rootView.btnSwitchEntryView.isSelected
                if (supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id) != null
                    && supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id) is FeedsFragment
                ) {
                    (supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id) as FeedsFragment).switchEntryView(
                        rootView.btnSwitchEntryView.isSelected
                    )
                }
            }
        }
    }

    /**
     * Registers two listeners on the activity's fragment manager. One delivers a pending
     * community-post redirect, and the other switches the top bar between logo and back modes.
     */
    private fun backStackManager() {
        // The final false limits these callbacks to fragments of supportFragmentManager itself;
        // child fragments are not reported.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    Log.d(TAG, "onFragmentResumed: $f")
                    // The payload is delivered only when both nId and vName are present. postId is
                    // read with !!, so whoever fills the bundle must add it too, or this callback
                    // throws.
                    if (f is MenuCommunityFragment && redirectToCommunityPostScreenBundle.containsKey(
                            "nId"
                        ) && redirectToCommunityPostScreenBundle.containsKey("vName")
                    ) {
                        f.onNewPostUpdate(
                            redirectToCommunityPostScreenBundle.getString("nId")!!,
                            redirectToCommunityPostScreenBundle.getString("vName")!!,
                            redirectToCommunityPostScreenBundle.getString("postId")!!
                        )
                        // Clearing after delivery stops the same post from being reopened when the
                        // community fragment resumes again.
                        redirectToCommunityPostScreenBundle.clear()
                    }
                }
            },
            false
        )


        // Runs after every back-stack change. ProfileFragment hides the bottom bar and shows a
        // back arrow, and any other fragment restores both.
        supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment =
                supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)
            if (currentFragment is ProfileFragment) {
                rootView.bottomMenuBarView.visibility = View.GONE
                changeNavigationButton(true)
            } else {
                rootView.bottomMenuBarView.visibility = View.VISIBLE
                changeNavigationButton(false)
            }
        }
    }

    /**
     * In back mode the logo pops the back stack. Otherwise an empty listener replaces the pop
     * action, so the logo stops navigating.
     */
    private fun changeNavigationButton(canGoBack: Boolean) {
        if (canGoBack) {
            rootView.imgLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_black))
            rootView.imgLogo.setOnClickListener { supportFragmentManager.popBackStack() }
        } else {
            rootView.imgLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.logo_home))
            rootView.imgLogo.setOnClickListener {

            }
        }
    }

    /**
     * Deselects all four tabs, then selects the clicked one, so exactly one tab stays selected.
     */
    private fun changeBottomMenuState(menu: View) {
        rootView.menuHome.isSelected = false
        rootView.menuCommunity.isSelected = false
        rootView.menuStat.isSelected = false
        rootView.menuEntry.isSelected = false

        menu.isSelected = true
        // Each tab click also refreshes the notification and community dots.
        mNotificationViewModel.getNotifcationstatus()
        // A new fragment instance is created on every click, including a repeat click on the
        // current tab, so that tab's state is rebuilt.
        if (menu === rootView.menuHome)
            FragmentUtils.replaceFragment(
                this,
                MenuHomeFragment(),
                rootView.homeFragmentContainer.id
            )
        else if (menu === rootView.menuCommunity)
            FragmentUtils.replaceFragment(
                this,
                MenuCommunityFragment(),
                rootView.homeFragmentContainer.id
            )
        else if (menu === rootView.menuStat)
            FragmentUtils.replaceFragment(
                this,
                MenuStatsFragment(),
                rootView.homeFragmentContainer.id
            )
        else if (menu === rootView.menuEntry)
            FragmentUtils.replaceFragment(
                this,
                FeedsFragment(),
                rootView.homeFragmentContainer.id
            )
    }

    /**
     * Forwards the subscription change to the first visible fragment. The cast throws if that
     * fragment is not a BaseFragment, and nothing happens when no fragment is visible.
     */
    override fun subscriptionUpdated() {
        Log.d(TAG, "subscriptionUpdated:")
        if (getVisibleFragment() != null) {
            val fragment: BaseFragment<*>? = getVisibleFragment() as BaseFragment<*>
            fragment!!.subscriptionUpdated()
        }
    }

    /**
     * Scans the manager's fragments in list order and returns the first visible one, or null if
     * none is visible.
     */
    private fun getVisibleFragment(): Fragment? {
        val fragmentManager: FragmentManager = this.supportFragmentManager
        val fragments: List<Fragment> = fragmentManager.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment.isVisible) return fragment
        }
        return null
    }

    // start for logic for reminder alarm

    private fun setLogicgForReminder() {
        // 1 - sort day list
        val listOfDays: ArrayList<Int> = arrayListOf(1)
        // The day list holds Calendar day numbers (Sunday 1 to Saturday 7) and is sorted
        // ascending, which the index arithmetic below relies on.
        val listOrder = sortDays(listOfDays)

        Log.d("ReminderLogic", "sorted List=$listOrder")

        // 2 - get current day and check on list
        val c: Calendar = Calendar.getInstance()
        val currentDay = c[Calendar.DAY_OF_WEEK] // SUNDAY=1, SAT=7, MON=2

        // 3 - create calendar with selected hours and minutes
        var nextAlarmDayTime: Calendar = Calendar.getInstance()
        // The reminder time is 18:30 today, with seconds and milliseconds zeroed so comparisons
        // are exact to the minute.
        val hourOfDay = "18"
        val minute = "30"
        nextAlarmDayTime[Calendar.HOUR_OF_DAY] = hourOfDay.toInt()
        nextAlarmDayTime[Calendar.MINUTE] = minute.toInt()
        nextAlarmDayTime[Calendar.SECOND] = 0
        nextAlarmDayTime[Calendar.MILLISECOND] = 0

        // 4 - check if day exist in list or find nearest day of next week after or before

        if (listOrder.contains(currentDay)) {
            val currentDayPos: Int = listOrder.indexOf(currentDay)
            // True when the current moment is later than today's 18:30, meaning today's slot has
            // already passed.
            val isTimeAfterCurrentTime: Boolean = Calendar.getInstance().after(nextAlarmDayTime)
            if (isTimeAfterCurrentTime) {
                // The current day is the last in the list. With one day the alarm moves a week;
                // with several it wraps to the first listed day next week.
                if (listOrder.size == currentDayPos + 1) {
                    // this means all day for this week has been passed and its last day
                    if (listOrder.size == 1) {
                        nextAlarmDayTime.add(Calendar.DAY_OF_YEAR, 7)
                    } else {
                        // Example with days [2, 6] on Friday (6) after 18:30: 7 - 6 + 2 = 3 days,
                        // giving Monday.
                        val diffDays: Int = 7 - currentDay + listOrder[0]
                        nextAlarmDayTime.add(Calendar.DAY_OF_YEAR, diffDays)
                    }

                } else {
                    // this means next alarm is on same same week but next this is in next day so lets find date difference
                    val diffDays: Int = listOrder[currentDayPos + 1] - currentDay
                    // Example with days [2, 6] on Monday (2) after 18:30: 6 - 2 = 4 days, giving
                    // Friday.
                    nextAlarmDayTime.add(Calendar.DAY_OF_YEAR, diffDays)
                }
            } else {
                // this means alarm is on same day
                // we can directly set same day reminder
            }
            val checkCurrentTime = Calendar.getInstance()
            val mDateAlarmSet = nextAlarmDayTime

            val dateDiff: Array<Int> =
                DateTimeUtils.getDateDifferenceNew(checkCurrentTime, mDateAlarmSet)

        } else {
            // lets find nearest day
            val slctDayPos: Int = closestDay(currentDay, listOrder)
            // closestDay returns a day number, not an index. 0 means no listed day falls later
            // this week, which is safe because real days are 1 to 7.
            if (slctDayPos == 0) {
                // this means for nearest date we will have to move to next week
                Log.d("ReminderLogic", "nearestDay ${listOrder[0]}")
                // Wraps into next week. Example with days [2, 6] on Saturday (7): 7 - 7 + 2 = 2
                // days, giving Monday.
                nextAlarmDayTime.add(Calendar.DAY_OF_YEAR, 7 - currentDay + listOrder[0])

            } else {
                // this means nearest day is in same week but on next day
                Log.d("ReminderLogic", "nearestDay $slctDayPos")
                // Example with days [2, 6] on Wednesday (4): closestDay gives 6, so 6 - 4 = 2
                // days, giving Friday.
                nextAlarmDayTime.add(Calendar.DAY_OF_YEAR, slctDayPos - currentDay)
            }
        }
    }

    /**
     * Returns the first list value strictly greater than `of`, in list order, so the list must be
     * ascending to get the nearest one. Example: of 4 with [1, 3, 6] gives 6; of 7 gives 0.
     */
    fun closestDay(of: Int, list: List<Int>): Int {
        for (i in list) {
            val diff = i - of

            if (diff > 0) return i
        }

        return 0
    }

    /**
     * Sorts ascending by natural Int order and returns a new list; the input list is left
     * unchanged.
     */
    fun sortDays(listOfDays: ArrayList<Int>): List<Int> {
        val listOrder = listOfDays.sortedWith(object : Comparator<Int> {
            override fun compare(o1: Int, o2: Int): Int = o1.compareTo(o2)
        })
        return listOrder
    }

    // end for logic for reminder alarm

    // Multiple time interval alarms between a start time and an end time
    fun getIntervalAlarm() {
        // Start 10:30 and end 19:15, both on today's date with seconds and milliseconds zeroed.
        val startHr = "10"
        val startMin = "30"
        val dbStartCalender: Calendar = Calendar.getInstance()
        dbStartCalender[Calendar.HOUR_OF_DAY] = startHr.toInt()
        dbStartCalender[Calendar.MINUTE] = startMin.toInt()
        dbStartCalender[Calendar.SECOND] = 0
        dbStartCalender[Calendar.MILLISECOND] = 0

        val endHr = "19"
        val endMin = "15"
        val dbEndCalender: Calendar = Calendar.getInstance()
        dbEndCalender[Calendar.HOUR_OF_DAY] = endHr.toInt()
        dbEndCalender[Calendar.MINUTE] = endMin.toInt()
        dbEndCalender[Calendar.SECOND] = 0
        dbEndCalender[Calendar.MILLISECOND] = 0

        // The result is treated as minutes by the /60 and %60 split and by the minute addition
        // below. If it yields the 525 minutes between 10:30 and 19:15, hourDiff is 8 and
        // minuteDiff is 45.
        val minDif: Int = DateTimeUtils.getDateDifferenceMinNew(dbStartCalender, dbEndCalender)
        val hourDiff = minDif / 60  //check how many hours there are between start time and end time
        val minuteDiff = minDif % 60  //check how many minutes there are between start time and end time
        // Two alarms: the first at the start time and the second half the span later. With 525
        // minutes, 525 / 2 = 262, so 10:30 plus 262 minutes gives 14:52.
        val noOfAlarmToSet: Int =2
        val listOfAlarmToSetAsPerInterval: ArrayList<IntervalTimeBean> = arrayListOf()
        // A separate calendar starts at the start time and is advanced in place, so each later
        // alarm builds on the previous one.
        val everyAlarmCalendar: Calendar = Calendar.getInstance()
        everyAlarmCalendar[Calendar.HOUR_OF_DAY] = startHr.toInt()
        everyAlarmCalendar[Calendar.MINUTE] = startMin.toInt()
        everyAlarmCalendar[Calendar.SECOND] = 0
        everyAlarmCalendar[Calendar.MILLISECOND] = 0

        for (i in 1..noOfAlarmToSet) {
            if (i == 1) {
                listOfAlarmToSetAsPerInterval.add(
                    IntervalTimeBean(
                        hour = everyAlarmCalendar.get(Calendar.HOUR_OF_DAY),
                        min = everyAlarmCalendar.get(Calendar.MINUTE),
                        timeStamp = everyAlarmCalendar.timeInMillis,
                        noOfAlarm = i
                    )
                )

            } else {
                everyAlarmCalendar.add(Calendar.MINUTE, (minDif / 2))
                listOfAlarmToSetAsPerInterval.add(
                    IntervalTimeBean(
                        hour = everyAlarmCalendar.get(Calendar.HOUR_OF_DAY),
                        min = everyAlarmCalendar.get(Calendar.MINUTE),
                        timeStamp = everyAlarmCalendar.timeInMillis,
                        noOfAlarm = i
                    )
                )
            }
            // Once both alarms exist, closest returns the number of the first one still in the
            // future, or 0 if both have passed.
            if (i == 2) {
                val nextAlarm: Int =
                    closest(Calendar.getInstance().timeInMillis, listOfAlarmToSetAsPerInterval)
            }
        }
    }

    // Logs the hours, minutes and seconds from now until the end time
    fun getIntervalAlarmWithSecond() {
        // The target is 19:00 today. After 19:00 it is not moved to tomorrow, so the logged
        // difference refers to a time already past.
        val endHr = 19
        val endMin = 0
        val nextAlarmDayTime: Calendar = Calendar.getInstance()
        nextAlarmDayTime[Calendar.HOUR_OF_DAY] = endHr
        nextAlarmDayTime[Calendar.MINUTE] = endMin
        nextAlarmDayTime[Calendar.SECOND] = 0
        nextAlarmDayTime[Calendar.MILLISECOND] = 0
        val checkCurrentTime = Calendar.getInstance()
        val mDateAlarmSet = nextAlarmDayTime

        val dateDiff: Array<Int> =
            DateTimeUtils.getDateDifferenceNew(checkCurrentTime, mDateAlarmSet)

        // Indexes 0, 1 and 2 of the result are logged as hours, minutes and seconds.
        Log.d("ReminderLogic", "Interval Hour ${dateDiff[0]}")
        Log.d("ReminderLogic", "Interval Min ${dateDiff[1]}")
        Log.d("ReminderLogic", "Interval Sec ${dateDiff[2]}")


    }

    /*
     here of =current time
     list=all alarm set
     */
    fun closest(of: Long, list: ArrayList<IntervalTimeBean>): Int {
        // Stays 0, so 0 is returned when no entry's timestamp is after `of`.
        var min_pos = 0
        for (i in list) {
            val diff = i.timeStamp - of

            // Returns the first future entry in list order, not the smallest gap. Example: entries
            // at 10:30 (1) and 14:52 (2) at noon return 2.
            if (diff > 0) return i.noOfAlarm
        }

        return min_pos
    }


    /**
     * Shows one tour step. It reuses or creates the overlay, sets the highlights, text and offsets
     * for that step, and then opens a popup whose next button calls this method with tourStep + 1
     * until lastIndex.
     */
    fun showPopup(fragment: MenuHomeFragment, tourStep: Int = 0) {
        var tourView: TourView
        // The "tour" tag identifies the overlay. Later steps find and reuse it, and cancel, finish
        // and the out-of-range case remove it by the same tag.
        if ((window.decorView as ViewGroup).findViewWithTag<View>("tour") != null) {
            tourView = (window.decorView as ViewGroup).findViewWithTag<View>("tour") as TourView
        } else {
            tourView = TourView(this@MainActivity)
            tourView.tag = "tour"
            // The empty click listener makes the overlay clickable, so taps on it do not reach the
            // screen underneath.
            tourView.setOnClickListener {}
            (window.decorView as ViewGroup).addView(tourView)
        }

        val highLights: MutableList<View> = mutableListOf()

        // Screen size in pixels; steps 3 and 4 place their popups as fractions of it.
        val screenWidth = DisplayUtils.getDisplayWidth(fragment.requireActivity())
        val screenHeight = DisplayUtils.getDisplayHeight(fragment.requireActivity())
        Log.d("MainActivity", "showPopup: screenWidth($screenWidth) x screenHeight($screenHeight) ")
        // parentView stays null for any tourStep outside 0 to 5, which ends the tour below.
        var parentView: RelativeLayout? = null
        var title = ""
        var subtitle = ""
        var nextStepName = "Next"
        var popupBackground: Int = -1
        var xOffset: Int = 0
        var yOffset: Int = 0
        var isTopPopup = true

        when (tourStep) {
            /*
                Write a quick journal entry in one click
             */
            0 -> {
                // Step 0 uses the bottom-anchored layout and points at the add-journal button.
                parentView = fragment.rootView.root

                /*
                  default parameters
                 */

                fragment.rootView.btnAddJournal.tag = "floatingButton"
                popupBackground = R.drawable.ic_app_tour_1
                title = "Write a quick journal entry in one click."
                subtitle = "Write, attach a photo, or record entry."
                isTopPopup = false
                // add target view
                highLights.add(fragment.rootView.btnAddJournal)

                // layout parameters
                xOffset =
                    (fragment.rootView.btnAddJournal.x - DisplayUtils.convertDpToPixel(
                        230,
                        this@MainActivity
                    )).toInt()
                // The offsets are the button's x and y, relative to its parent, minus 230 dp and
                // 110 dp. Example: at density 3 with x = 900 px, 230 dp is 690 px, so xOffset is
                // 210.
                yOffset =
                    (fragment.rootView.btnAddJournal.y - DisplayUtils.convertDpToPixel(
                        110,
                        this@MainActivity
                    )).toInt()

            }
            /*
              Track your Daily Mood
             */
            1 -> {
                parentView = fragment.rootView.root

                // add target view
                val view = fragment.rootView.dailyCheckInView
                highLights.add(view)

                // layout parameters
                popupBackground = R.drawable.ic_app_tour_2
                title = "Track your Daily Mood"
                subtitle = "Know how you feel, write all about yourself and get your mood analysis."
                // The popup sits below the daily check-in view: y is the view's top plus its
                // measured height, and x is an eighth of its width.
                xOffset = view.measuredWidth / 8
                yOffset = (view.y + view.measuredHeight).toInt()
                isTopPopup = true

                // The offsets above are computed from layout positions before scrolling.
                scrollToView(fragment.rootView.scrollView, view)
            }
            /*
                 Daily prompts & guided journals
             */
            2 -> {
                // Step 2 highlights the prompt and guided-journal buttons together.
                parentView = fragment.rootView.root

                // add target view
                highLights.addAll(
                    arrayListOf(
                        fragment.rootView.btnPromptOfTheDay,
                        fragment.rootView.btnGuidedJournal
                    )
                )

                // layout parameters
                popupBackground = R.drawable.ic_app_tour_3
                title = "Get inspired to write more."
                subtitle =
                    "Use daily new prompts & guided journals to build your journaling habit."
                xOffset = fragment.rootView.btnPromptOfTheDay.measuredWidth / 8
                // Places the popup 80 dp above the Essentials label's y position.
                yOffset = (
                        fragment.rootView.labelEssentials.y - DisplayUtils.convertDpToPixel(
                            80,
                            this@MainActivity
                        )
                        ).toInt()
                isTopPopup = true
                scrollToView(fragment.rootView.scrollView, fragment.rootView.labelEssentials)
            }

            /*
                  Daily new Inspirational Quotes + Encouraging Affirmations +Uplifting Golden Nuggets
                */
            3 -> {
                parentView = fragment.rootView.root
                // Step 3 hides the add button and swaps in static icons. The popup's dismiss
                // listener restores them.
                fragment.rootView.btnAddJournal.visibility = View.GONE
                fragment.rootView.imgInspiration.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_inspiration
                    )
                )
                fragment.rootView.imgAffirmation.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_affermation
                    )
                )
                fragment.rootView.imgGoldenNuggets.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_golden_nuggets
                    )
                )
                // These tags are set on the highlighted views just before they are passed to the
                // overlay and are not reset on dismiss.
                fragment.rootView.imgHelp.tag =
                    "small_corner"
                fragment.rootView.imgInspiration.tag = "circle"
                fragment.rootView.imgAffirmation.tag = "circle"
                fragment.rootView.imgGoldenNuggets.tag = "circle"
                // add target view
                highLights.addAll(
                    arrayListOf(
                        fragment.rootView.imgHelp,
                        fragment.rootView.imgInspiration,
                        fragment.rootView.imgAffirmation,
                        fragment.rootView.imgGoldenNuggets
                    )
                )

                // layout parameters
                popupBackground = R.drawable.ic_app_tour_4
                title = "Get inspired daily!"
                subtitle =
                    "Receive daily new Inspirational Quotes, Positive Affirmations, and Energizing Golden Nuggets."

                // Example on a 1080 x 2340 screen: xOffset = 1080 / 9 = 120 and yOffset = 2340 *
                // 73 / 100 = 1708.
                xOffset = screenWidth / 9
                yOffset =
                    screenHeight * 73 / 100
                isTopPopup = true
                scrollToView(fragment.rootView.scrollView, fragment.rootView.imgHelp)
            }
            /*
             Use customized journals to untangle those thoughts and practice gratitude daily.
            */
            4 -> {
                parentView = fragment.rootView.root
                // The button is hidden again because the previous step's popup restored it when
                // dismissed.
                fragment.rootView.btnAddJournal.visibility = View.GONE

                // add target view
                highLights.addAll(
                    arrayListOf(
                        fragment.rootView.btnGratitude,
                        fragment.rootView.btnOneLineADay,
                        fragment.rootView.cardLearning,
                        fragment.rootView.btnDream
                    )
                )

                // layout parameters
                popupBackground = R.drawable.ic_app_tour_5
                title = "Be a Journaling Ninja"
                subtitle =
                    "Use customized journals to untangle those thoughts and practice gratitude daily."
                xOffset = screenWidth / 9
                // Example on a 1080 x 2340 screen: yOffset = 2340 * 70 / 100 = 1638.
                yOffset =
                    screenHeight * 70 / 100
                isTopPopup = true
                scrollToView(fragment.rootView.scrollView, fragment.rootView.txtThoughtsLabel)
            }
            /*
              Be part of our community. And share experiences, vent out anonymously, give and receive kindness!
        */
            5 -> {
                // Switches the visible tab to community. `fragment` still refers to the home
                // fragment passed in, which is used below for parentView and offsets.
                rootView.menuCommunity.performClick()
                // The last step's button gets its own label; its click returns to the home tab and
                // removes the overlay.
                nextStepName = "Ready, get started!"
                parentView = fragment.rootView.root
                // add target view
                highLights.add(rootView.bottomMenuBarView)

                // layout parameters
                popupBackground = R.drawable.ic_app_tour_6
                title = "Be part of our community."
                subtitle =
                    "And share experiences, vent out anonymously, give and receive kindness!"
                xOffset = DisplayUtils.convertDpToPixel(10, this@MainActivity)
                yOffset = (fragment.rootView.btnAddJournal.y - DisplayUtils.convertDpToPixel(
                    50,
                    this@MainActivity
                )).toInt()
                isTopPopup = false
            }

        }

        // Reached only for a step with no branch; the overlay is removed and no popup is shown.
        if (parentView == null) {
            (window.decorView as ViewGroup).removeView((window.decorView as ViewGroup).findViewWithTag<View>("tour"))
            return
        } else {
            // Highlights are handed over only after a valid step has been confirmed.
            tourView.highLightViewPosition(highLights)
        }


        // Declared before the bindings so their click lambdas can capture it. They read it at
        // click time, after it has been assigned below.
        var popup: PopupWindow? = null

        // The top and bottom layouts are wired the same way; only the inflated layout differs.
        val binding: ViewBinding = if (isTopPopup) {
            PopupTopAnchorBinding.inflate(layoutInflater).apply {
                bgImage.background = ContextCompat.getDrawable(this@MainActivity, popupBackground)
                txtTitle.text = title
                txtSubtitle.text = subtitle
                btnGoToNextStep.text = nextStepName
                // Cancel removes the overlay and dismisses the popup, whose dismiss listener
                // restores the home views.
                btnCancelTour.setOnClickListener {
                    (window.decorView as ViewGroup).removeView((window.decorView as ViewGroup).findViewWithTag<View>("tour"))
                    popup?.dismiss()
                }
                btnGoToNextStep.setOnClickListener {
                    // The popup is dismissed before the next step opens, so its restore runs first
                    // and only one popup is open at a time.
                    popup?.dismiss()
                    if (lastIndex == tourStep) {
                        rootView.menuHome.performClick()
                        (window.decorView as ViewGroup).removeView((window.decorView as ViewGroup).findViewWithTag<View>("tour"))
                    } else {
                        // Recursion reuses the same overlay found by tag and the same fragment
                        // reference.
                        showPopup(fragment, tourStep + 1)
                    }
                }
            }
        } else {
            PopupBottomAnchorBinding.inflate(layoutInflater).apply {
                bgImage.background = ContextCompat.getDrawable(this@MainActivity, popupBackground)
                txtTitle.text = title
                txtSubtitle.text = subtitle
                btnGoToNextStep.text = nextStepName
                btnCancelTour.setOnClickListener {
                    (window.decorView as ViewGroup).removeView((window.decorView as ViewGroup).findViewWithTag<View>("tour"))
                    popup?.dismiss()
                }
                btnGoToNextStep.setOnClickListener {
                    popup?.dismiss()
                    if (lastIndex == tourStep) {
                        rootView.menuHome.performClick()
                        (window.decorView as ViewGroup).removeView((window.decorView as ViewGroup).findViewWithTag<View>("tour"))
                    } else {
                        showPopup(fragment, tourStep + 1)
                    }
                }
            }
        }

        /*
               restore the home views changed for the tour once the popup is dismissed
         */
        popup = PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, false).apply {
            // The popup was created non-focusable (last argument false). This listener runs on
            // every dismissal, including the move to the next step, and resets the views changed
            // by steps 0, 3 and 4.
            setOnDismissListener {
                fragment.rootView.btnAddJournal.visibility = View.VISIBLE

                fragment.rootView.imgInspiration.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.selector_inspiration
                    )
                )
                fragment.rootView.imgAffirmation.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.selector_affirmation
                    )
                )
                fragment.rootView.imgGoldenNuggets.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.selector_golden_nuggets
                    )
                )
            }
        }

        // The size is read before the popup is shown, so it may not reflect the final layout.
        Log.d(
            "MainActivity",
            "showPopup: ${popup.contentView.measuredWidth} , ${popup.contentView.measuredHeight}"
        )

        // With NO_GRAVITY the offsets are measured from the window's top-left; parentView supplies
        // the window to attach to.
        popup.showAtLocation(
            parentView,
            Gravity.NO_GRAVITY,
            xOffset,
            yOffset
        )

    }

    /*
     * Let's assume your ScrollView is setup like this:
               ScrollView
                   LinearLayout (inside scroll view)
                       Button #1
                       Button #2
                       ...
                       Button #20
     * Say you wanted to scroll your ScrollView down so that "Button #5" is at the top (just like it'd be if you called scrollView.scrollTo on a regular ScrollView).

                scrollToView(scrollView, button5);
     */
    private fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        // Get deepChild Offset
        val childOffset = Point()
        // The offset is summed from the view up to the scroll view, and scrolling to its y brings
        // the view's top to the top of the viewport.
        getDeepChildOffset(scrollViewParent, view.parent, view, childOffset)
        // Scroll to child.
        scrollViewParent.scrollTo(0, childOffset.y)
    }


    /*
      Used to get deep child offset.
      1. We need to scroll to child in scrollview, but the child may not the direct child to scrollview.
      2. So to get correct child position to scroll, we need to iterate through all of its parent views till the main parent.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point
    ) {
        // Adds the child's left and top within its parent, then repeats one level up until the
        // parent is mainParent. Example: a button at top 40 in a card at top 300 in the scroll
        // view's content at top 0 gives y = 340.
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        // The chain must reach mainParent. If the view is not inside it, the walk climbs past the
        // view hierarchy and the ViewGroup cast throws.
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /**
     * Shown only from onCreate when the failure flag is set and the session has not recorded this
     * popup before.
     */
    private fun showUnfortunateDialog(context: Context) {
        val moodCheckInBinding: DialogMoodCheckinCanceledBinding =
            DialogMoodCheckinCanceledBinding.inflate(LayoutInflater.from(context))
        val dialog: AlertDialog = AlertDialogUtil.createCustomAlertDialog(context, moodCheckInBinding.root)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        moodCheckInBinding.btnClosePopup.setOnClickListener {
            dialog.dismiss()
        }
        // Opens MoodActivity without dismissing the dialog or finishing this activity, so the
        // dialog is still open on return.
        moodCheckInBinding.tvOkay.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Mood_Checkin, Session.user)
            val intent = Intent(this@MainActivity, MoodActivity::class.java)
                .putExtra("checkInYourMood", true)
            startActivity(intent)
        }
        moodCheckInBinding.tvExploreYourOwn.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Get_Started, Session.user)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Marks the feature popup as seen in Session before the dialog is built, so the flag is set
     * even if the dialog is closed at once.
     */
    private fun showCongratsDialog(context: Context) {

        Session.isCheckAppFeaturePopupSeen = true

        val moodCheckInBinding: DialogCongratulationsMoodCheckinBinding =
            DialogCongratulationsMoodCheckinBinding.inflate(LayoutInflater.from(context))
        val dialog: AlertDialog = AlertDialogUtil.createCustomAlertDialog(context, moodCheckInBinding.root)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        moodCheckInBinding.btnClosePopup.setOnClickListener {
            dialog.dismiss()
        }
        moodCheckInBinding.tvOkay.setOnClickListener {
            dialog.dismiss()
            val currentFragment =
                supportFragmentManager.findFragmentById(rootView.homeFragmentContainer.id)
            // If home is current, the follow-up task gets that fragment directly. Otherwise home
            // is clicked first and a separate task handles the switch.
            if (currentFragment is MenuHomeFragment) {
                lifecycleScope.launch {
                    showCongratsHomeTask(this@MainActivity, currentFragment)
                }
            } else {
                rootView.menuHome.performClick()
                lifecycleScope.launch {
                    showCongratsHomeSwitchTask(this@MainActivity)
                }
            }
        }
        moodCheckInBinding.tvExploreYourOwn.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Get_Started, Session.user)
            dialog.dismiss()
        }
        dialog.show()
    }


}
