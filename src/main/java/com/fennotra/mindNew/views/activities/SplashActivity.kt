/*
 * Decides where the app goes after launch, based on the server's app version response. onCreate
 * attaches an observer to the view model's version data and then requests it. The observer reads
 * the response status and does one of four things: shows the maintenance screen, opens the update
 * screen, ends the login session, or calls navigateScreen after a delay. navigateScreen posts a
 * main-thread task that chooses the next screen from the stored session user and the launch
 * intent's extras. An OK result from the update screen and the no-internet dialog's OK button both
 * lead back into navigateScreen.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySplashBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.MindAlcoveApplication
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.AppVersionResponse
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.ConnectionUtil
import com.fennotra.mindNew.utils.PackageInfoUtil
import com.fennotra.mindNew.utils.isAppLatest
import com.fennotra.mindNew.viewmodels.LoginViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/*
Splash Activity is the first activity for mind app. In this we will check whether any update available or not, according to that we will
open the update screen or the next screen.
 */

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    private var upcomingIntent: Intent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        upcomingIntent= intent
        setFullScreen()
        // The observer is attached before the request below, so the version response drives all
        // navigation from here on.
        setObserver()
        loginViewModel.getAppVersion()

        // The same splash event is logged either way, and the user is attached only when a session
        // user exists.
        if (Session.getUser() == null) {
            tracker.logEvent(AnalyticTrackers.EventName.Splash_screen)
        } else {
            tracker.logEvent(AnalyticTrackers.EventName.Splash_screen, Session.getUser())
        }
    }

    /**
     * Any status other than "1", "2" or "3" leaves the splash screen shown with nothing scheduled.
     */
    private fun setObserver() {
        loginViewModel.appVersionLiveData.observe(this) { result ->
            when (result.status) {
                "1" -> {
                    // If the results are not an AppVersionResponse, this delivery is ignored and
                    // nothing navigates.
                    val appVersionResponse = result.results as? AppVersionResponse ?: return@observe
                    Session.updatePromoCodeFunctionalityStatus(appVersionResponse.isPromoCodeEnable == "1")
                    // Maintenance mode opens AppMaintenanceActivity and skips every version check,
                    // without finishing this activity.
                    if (appVersionResponse.isMaintenanceMode == "1") {
                        val intent = Intent(this, AppMaintenanceActivity::class.java)
                        startActivity(intent)
                        return@observe
                    }

                    // The installed version name is compared against the server's app_version
                    // through isAppLatest.
                    if (!PackageInfoUtil.getAppVersionName(this).isAppLatest(appVersionResponse.app_version)) {
                        val latestVersion = ( application as MindAlcoveApplication).latestVersionOfApp
                        // This navigates only when the application's latestVersionOfApp is not
                        // "0.0", equals the server version, and force_update is not "1". For
                        // example, with "2.1" and "2.1" and force "0" it navigates after 1000 ms,
                        // while force "1" or a stored "0.0" opens the update screen instead.
                        if (!("0.0" == latestVersion || latestVersion != appVersionResponse.app_version) && (appVersionResponse.force_update ?: "") != "1")
                            navigateScreen(1000)
                        else {
                            // Request code 504 is matched in onActivityResult, and the
                            // force_update value is passed on to the update screen.
                            startActivityForResult(Intent(this, AppUpdateActivity::class.java).putExtra("force_update",appVersionResponse.force_update),
                                504
                            )
                            return@observe
                        }
                    } else if (( application as MindAlcoveApplication).latestVersionOfApp != appVersionResponse.app_version || (appVersionResponse.force_update ?: "") != "1") {
                        navigateScreen(1000)
                    } else
                        startActivityForResult(Intent(this, AppUpdateActivity::class.java).putExtra("force_update",appVersionResponse.force_update), 504)
                }
                "2" -> {

                    // Status "2" skips the version checks and navigates after a longer 3000 ms
                    // delay.
                    navigateScreen(3000)

                }

                "3" -> {
                    // Status "3" hands off to the base class's session teardown, passing true.
                    destroyLoginSession(true)
                }

            }
        }
    }

    //Opens the login, notification, lock, main or subscription screen after the given delay.
    private fun navigateScreen(navigateInMillis: Long) {
        // When another activity is below this one in the task, the splash just closes and nothing
        // new is started.
        if (!isTaskRoot) {
            finish()
            return
        }
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    // Inside this posted block, intent is the activity's launch intent, until the
                    // branches below shadow it with a new local.
                    if (Session.getUser() == null) {
                        val intent = Intent(this, LaunchLoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                    else if(!isAppLockEnabled() && intent !=null && intent.extras != null && intent.extras!!.containsKey("notificationDataBundle")) {
                        val extras = intent.extras

                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // The whole stored bundle is forwarded unchanged under the same key, so
                        // the extra must be a Bundle.
                        intent.putExtra("notificationDataBundle",extras!!["notificationDataBundle"] as Bundle)
                        intent.action = "INTENT_ACTION_NOTIFICATION"
                        Session.updateAppLaunchCount()
                        startActivity(intent)
                        finish()
                    }
                    else if(!isAppLockEnabled() && intent !=null && intent.extras != null && intent.extras!!.containsKey("nId")) {
                        // Copies only the nPushType, nId and vOther strings that are present into
                        // a fresh bundle, giving MainActivity the same key and action as the
                        // branch above.
                        val bundle = Bundle()
                        if (intent.extras!!.containsKey("nPushType"))
                            bundle.putString("nPushType",intent.extras!!.getString("nPushType"))
                        if (intent.extras!!.containsKey("nId"))
                            bundle.putString("nId", intent.extras!!.getString("nId"))
                        if (intent.extras!!.containsKey("vOther"))
                            bundle.putString("vOther", intent.extras!!.getString("vOther"))
                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("notificationDataBundle", bundle)
                        intent.action = "INTENT_ACTION_NOTIFICATION"
                        Session.updateAppLaunchCount()
                        startActivity(intent)
                        finish()
                    }

                    else {
                        if (ConnectionUtil.isDataConnectionAvailable(this)) {
                            // The first branch has already handled a null user, so these non-null
                            // assertions rely on the session still holding one.
                            if (Session.getUser()!!.isOnboardingDone == 1) {
                                if (Session.getUser()!!.pin_lock_status == 1 || Session.getUser()!!.biometric_lock_status == 1){
                                    val intent = Intent(this, LockActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                    finish()
                                }else {

                                    val intent = Intent(this, MainActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    Session.updateAppLaunchCount()
                                    startActivity(intent)
                                    finish()
                                }
                            }else{
                                val bundle = Bundle()
                                // Marks the subscription screen as opened for a user who has not
                                // finished onboarding.
                                bundle.putBoolean("isOpenBording",true)
                                openSubscribeScreenFromSplash(bundle)
                            }

                        } else {
                            // Without a connection no screen is opened, and the dialog's OK button
                            // retries this method.
                            shownoInternetDialog()
                        }
                    }

                },
                navigateInMillis
            )
    }


    /**
     * Returns false when no user is stored. Otherwise either lock flag equal to 1 counts as
     * enabled.
     */
    private fun isAppLockEnabled(): Boolean {
        val user = Session.getUser() ?: return false
        return user.pin_lock_status == 1 || user.biometric_lock_status == 1
    }

    private fun openSubscribeScreenFromSplash(data: Bundle? = null){
        val subscriptionType = Session.subscriptionType
        // Every subscription type except 4, including a missing one, goes to the subscription
        // screen and is logged. Only in the type 4 branch does this activity also call finish().
        if (subscriptionType == null || subscriptionType != 4) {
            tracker.logEvent(AnalyticTrackers.EventName.Subscription_view_user, Session.getUser())
            val intent = Intent()
            intent.setClass(this, SubscriptionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (data != null)
                intent.putExtra("bundle", data)
            startActivity(intent)
        } else {
            val intent = Intent(this, IntroducationHome::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Subscription changes need no handling while the splash is showing.
     */
    override fun subscriptionUpdated() {}


    //If internet is not available then it will open the dialog
    fun shownoInternetDialog() {
        // Shows a single-button dialog whose OK either retries navigation or reopens the dialog.
        val dialog: AlertDialog = AlertDialogUtil.showOneButtonAlertDialog(this, getString(R.string.no_internet), "Data connection required.",
            getString(R.string.ok),
            object : AlertDialogUtil.OnOneButtonAlertDialogClickListener {
                override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                    if (ConnectionUtil.isDataConnectionAvailable(this@SplashActivity)) {
                        // Once a connection is back, navigation runs again with the 3000 ms delay.
                        navigateScreen(3000)
                    } else {

                        alertDialog.dismiss()
                        // Dismisses this dialog and builds a new one, so the user is held here
                        // until a connection exists.
                        shownoInternetDialog()
                    }

                }

            }
        )
        // The dialog cannot be cancelled with back or an outside tap, so OK is the only way out.
        dialog.setCancelable(false)
        // Any exception thrown while showing the dialog is printed and swallowed.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolved lazily through Koin's viewModel delegate on first access, which happens in
     * onCreate.
     */
    private val loginViewModel: LoginViewModel by viewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the update screen (request 504) continues, and it navigates with
        // no delay. Any other result leaves the splash in place.
        if(requestCode == 504 && resultCode == RESULT_OK ) {
            navigateScreen(0)
        }
    }
}
