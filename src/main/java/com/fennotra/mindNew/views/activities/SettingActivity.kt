/*
 * Settings screen that turns each settings row into a bottom sheet, activity launch, confirmation
 * dialog or view-model request, then writes the request results back into Session and the views.
 * onCreate wires the click handlers, sets up the community-notification switch from Session,
 * registers every LiveData observer and then asks for the user profile. A successful profile load
 * refreshes Session, the avatar and the switch, and only then requests the notification status.
 * That makes the two requests run in a chain. The coupon dialog and its observer share couponBind,
 * couponAlert and appliedCoupon. The logout dialog and its observer share logoutAlert. Request
 * codes 501 and 532 link the launched activities to onActivityResult.
 */
package com.fennotra.mindNew.views.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivitySettingBinding
import com.fennotra.mind.databinding.DiallogCoupanCodeBinding
import com.fennotra.mind.databinding.DialogConfirmationWithoutTitleBinding
import com.fennotra.mind.databinding.DialogForgotPwdBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnEditProfileCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.alarm.util.AutoStartPermissionHelper
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.NotificationResponseWrapper
import com.fennotra.mindNew.model.PromoCodeResponseBean
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.PackageInfoUtil
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.CommentViewModel
import com.fennotra.mindNew.viewmodels.SettingViewModel
import com.fennotra.mindNew.viewmodels.SubscriptionViewModel
import com.fennotra.mindNew.viewmodels.UserViewModel
import com.fennotra.mindNew.views.bottomsheets.ChangePasswordSheet
import com.fennotra.mindNew.views.bottomsheets.CustomReminderSheetNew
import com.fennotra.mindNew.views.bottomsheets.DownloadJournal
import com.fennotra.mindNew.views.bottomsheets.GiveFeedBackFeatureSheet
import com.fennotra.mindNew.views.bottomsheets.ScreenLockSheet
import com.fennotra.mindNew.views.bottomsheets.SuggestFeatureSheet
import org.koin.android.viewmodel.ext.android.getViewModel
import java.util.Locale

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate)
    , OnEditProfileCallback, BottomSheetListener {

    /**
     * Binding of the most recently opened coupon dialog. The applyCode failure branch writes the
     * wrong-code message into it, so only the latest dialog is updated.
     */
    var couponBind: DiallogCoupanCodeBinding? = null
    /**
     * Dismissed by the applyCode success branch. It stays null until applyCouponCode runs at least
     * once, and then nothing happens on success.
     */
    var couponAlert: AlertDialog? = null
    /**
     * The rate-us observer checks isInitialized before dismissing. A result that arrives while no
     * dialog was ever built therefore does not throw UninitializedPropertyAccessException.
     */
    private lateinit var rateAlertDialog: Dialog
    /**
     * Kept as a field so the logout observer can dismiss the same dialog once the request
     * finishes.
     */
    var logoutAlert: AlertDialog? = null

    /**
     * Each view model is resolved lazily through Koin on first use. For all four, that first use
     * happens inside setObserver during onCreate, because the click handlers only touch them when
     * tapped.
     */
    private val notificationViewModel by lazy {
        getViewModel<CommentViewModel>()
    }

    private val userViewModel: UserViewModel by lazy {
        getViewModel()
    }

    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        getViewModel()
    }

    private val settingViewModel: SettingViewModel by lazy {
        getViewModel()
    }

    /**
     * Sends "1" or "0" for the new switch state. The reply is handled by the
     * switchCommunityPostNotificationLiveData observer, which undoes the switch on failure. Code
     * that sets isChecked itself always detaches this listener first, so only user taps send a
     * request.
     */
    private val communityNotificationCallback = CompoundButton.OnCheckedChangeListener { _, isOn ->
        if (isOn)
            userViewModel.updateCommunityPostNotificationStatus("1")
        else
            userViewModel.updateCommunityPostNotificationStatus("0")
    }

    /**
     * Holds the submitted code between the request and its success, so it can be copied onto the
     * returned bean. It is cleared once the subscription screen is launched.
     */
    var appliedCoupon: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()

        setListeners()

        // Session.user must be non-null here, or the !! throws. Accounts whose nSignUpType is "2"
        // do not get the change-password row.
        if (Session.user!!.nSignUpType == "2") {
            rootView.rlChangePassword.visibility = View.GONE
        }
        rootView.imgBack.setOnClickListener {
            finish()
        }
        rootView.btnNotifications.setOnClickListener {
            startActivity(Intent(this,NotificationActivity::class.java))
        }
        rootView.btnSearch.setOnClickListener {
            startActivity(Intent(this,SearchActivity::class.java))
        }

        // The email is shown only when it is non-null and non-empty; otherwise the layout's own
        // text stays.
        Session.user?.email?.apply {
            if (isNotEmpty()) {
                rootView.tvEmail.text = this
            }
        }

        // The initial state is set before the listener is attached, so this assignment does not
        // send an update. For example, isCommunityNotification 1 gives checked, and any other
        // value gives unchecked.
        rootView.switchActive.isChecked = Session.user!!.isCommunityNotification == 1
        rootView.switchActive.setOnCheckedChangeListener(communityNotificationCallback)

        // Observers are registered before the profile request, so its loading and success states
        // reach this screen.
        setObserver()
        userViewModel.getUserProfile()

        rootView.txtAppVersion.text = String.format(getString(R.string.placeholder_version), PackageInfoUtil.getAppVersionName(this))

    }


    /**
     * onActivityResult runs before onResume, so this promo-code check decides the row's final
     * visibility on every resume. It overrides what setApplyCode set in onCreate or after request
     * 532.
     */
    override fun onResume() {
        super.onResume()
        if (Session.isPromoCodeEnable) {
            rootView.rlApplyCode.visibility = View.VISIBLE
        } else {
            rootView.rlApplyCode.visibility = View.GONE
        }
    }

    /**
     * Re-syncs the switch after Session has been replaced. The listener is detached during the
     * change so the programmatic toggle does not send a request. Values other than 0 and 1 show
     * the switch off.
     */
    private fun changeSwitchState() {
        rootView.switchActive.setOnCheckedChangeListener(null)
        when (Session.user!!.isCommunityNotification) {
            0 -> rootView.switchActive.isChecked = false
            1 -> rootView.switchActive.isChecked = true
            else -> rootView.switchActive.isChecked = false
        }
        rootView.switchActive.setOnCheckedChangeListener(communityNotificationCallback)
    }


    // Resource status: "0" loading, "1" success, "2" failure, "3" session expired
    private fun setObserver() {
        // On failure the message may be null, and then no toast is shown.
        settingViewModel.feedbackLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    showToast(this, it.message)
                }

                "2" -> {
                    hideProgress()
                    it.message?.showShortToast()
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // The rate-us dialog is dismissed on both success and failure, so a failed submit does not
        // leave it on screen.
        settingViewModel.rateUsLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    showToast(this, it.message)
                    if (::rateAlertDialog.isInitialized)
                        rateAlertDialog.dismiss()
                }

                "2" -> {
                    hideProgress()
                    it.message?.showShortToast()
                    if (::rateAlertDialog.isInitialized)
                        rateAlertDialog.dismiss()
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Account deletion success clears Session and cancels alarms before opening the login
        // screen. finishAffinity then finishes every activity below this one in the task, so Back
        // cannot return to signed-in screens.
        settingViewModel.deleteLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    showToast(this@SettingActivity, it.message)
                    Session.clearSession()
                    deactivateAlarm()
                    startActivity(Intent(this@SettingActivity, LaunchLoginActivity::class.java))
                    finishAffinity()
                }

                "2" -> {
                    hideProgress()
                    showToast(this@SettingActivity, it.message)
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Success acts only if a coupon dialog exists. The subscription screen opens unless
        // Session.subscriptionType is exactly 4. For example, null or 2 opens SubscriptionActivity
        // with the code, while 4 only shows the toast. The result comes back as request 532.
        subscriptionViewModel.applyCodeLiveData.observe(this@SettingActivity) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    if (couponAlert != null) {
                        couponAlert!!.dismiss()
                        if (Session.subscriptionType == null || Session.subscriptionType != 4) {
                            tracker.logEvent(AnalyticTrackers.EventName.Subscription_view_user,Session.user)
                            val intent = Intent(this, SubscriptionActivity::class.java)
                            // The bean from the server gets the code the user typed, so
                            // SubscriptionActivity receives both together in the "PromoCode"
                            // extra.
                            it.results?.let { bean ->
                                bean.promoCode = appliedCoupon
                            }
                            intent.putExtra(
                                "PromoCode",
                                it.results
                            )
                            appliedCoupon = ""
                            startActivityForResult(intent, 532)
                        } else {
                            "Subscription is already active for other user on this device!".showLongToast()
                        }
                    }
                }

                "2" -> {
                    hideProgress()
                    // Failure leaves the dialog open and shows the wrong-code message, so the user
                    // can edit and resubmit.
                    if (couponBind != null) {
                        couponBind!!.tvWrongCode.text =
                            getString(R.string.you_have_entered_the_wrong_code)
                        couponBind!!.rlWrongCode.visibility = View.VISIBLE
                    }
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Session is replaced only when results is non-null. The avatar is always reloaded from
        // Session.user, so a null result shows the previous picture. The notification-status
        // request is sent only after a successful profile load.
        userViewModel.userProfileLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    if (it.results != null) {
                        val response = it.results
                        Session.createSession(response)
                    }
                    Glide.with(this)
                        .load(Session.user!!.user_image).placeholder(R.drawable.placeholder)
                        .apply(RequestOptions.circleCropTransform())
                        .into(rootView.imgProfile)
                    changeSwitchState()
                   notificationViewModel.getNotifcationstatus()
                }

                "2" -> {
                    hideProgress()
                    showToast(this, it.message)
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Loading and failure change nothing. The dot gets the accent tint only when
        // isNotificationActive equals 1. Any other value, or a null result, tints it transparent,
        // so for example 0 hides the dot.
        notificationViewModel.notifcationstat.observe(this){
            when (it.status) {
                "0" -> {
                }

                "1" -> {
                    val notification = it.results
                    if (notification != null) {
                        if (notification.isNotificationActive==1) {
                            rootView.dotNotification.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorAccent
                                )
                            )
                        } else {
                            rootView.dotNotification.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    this,
                                    R.color.transparent
                                )
                            )
                        }

                    } else {
                        rootView.dotNotification.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                R.color.transparent
                            )
                        )
                    }
                }


                "2" -> {
                }

                "3" -> {
                    destroyLoginSession(true)
                }


            }

        }


        // Success requires non-null results, or the !! throws. The switch is re-synced because the
        // new session may carry a different community-notification value.
        userViewModel.userEditLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    Session.createSession(it.results!!)
                    changeSwitchState()
                }

                "2" -> {
                    hideProgress()
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Loading shows no progress. Success stores the returned user. Failure flips the switch
        // back with the listener detached, undoing the user's tap without sending another request.
        // For example, if turning it on fails, the switch returns to off.
        userViewModel.switchCommunityPostNotificationLiveData.observe(this) {
            when (it.status) {
                "0" -> {

                }

                "1" -> {
                    hideProgress()
                    Session.createSession(it.results!!)
                }

                "2" -> {
                    hideProgress()
                    rootView.switchActive.setOnCheckedChangeListener(null)
                    rootView.switchActive.isChecked = !(rootView.switchActive.isChecked)
                    rootView.switchActive.setOnCheckedChangeListener(communityNotificationCallback)
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // On success, destroyLoginSession(false) runs only if logoutAlert is non-null. On failure
        // the dialog is dismissed and the same local logout still runs. Status "3" passes true
        // instead.
        userViewModel.logoutLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    logoutAlert?.run {
                        dismiss()
                        destroyLoginSession(false)
                    }
                }

                "2" -> {
                    logoutAlert?.dismiss()
                    hideProgress()
                    destroyLoginSession(false)
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

    }

    /**
     * Most rows open a bottom sheet or activity directly. Editing the avatar uses request code
     * 501, which onActivityResult handles.
     */
    fun setListeners() {
        rootView.editProfile.setOnClickListener {
            startActivityForResult(Intent(this,AvatarSelectionActivity::class.java),501)
        }
        rootView.rlDownloadJournal.setOnClickListener {
            // From API 23, where runtime permissions exist, the journal sheet opens only after the
            // storage-permission callback reports true. Exceptions from show() in that callback
            // are caught and printed. Older versions open the sheet directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndAskStoragePermission { flag ->
                    if (flag) {
                        try {
                            DownloadJournal(this).show(
                                supportFragmentManager,
                                "Mind Alcove"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                DownloadJournal(this).show(supportFragmentManager, "Mind Alcove")
            }

        }
        rootView.rlCustomiseReminder.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Reminders_opened,Session.user)
            // Reminder setup may first show the auto-start explanation; see deviceAutoStart.
            deviceAutoStart(this)
        }
        setApplyCode()
        rootView.rlAppTour.setOnClickListener {
            // Restarts MainActivity in a new, cleared task with showAppTour set. This activity is
            // then finished, so no earlier screens remain behind it.
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("showAppTour", true)
            }
            startActivity(intent)
            finish()
        }
        rootView.rlApplyCode.setOnClickListener {
            applyCouponCode()
        }
        rootView.rlChangePassword.setOnClickListener {
            ChangePasswordSheet(this).show(supportFragmentManager, "Mind Alcove")
        }
        rootView.rlPin.setOnClickListener {
            ScreenLockSheet(this).show(supportFragmentManager, "Mind Alcove")
        }
        rootView.rlGiveFeedback.setOnClickListener {
            GiveFeedBackFeatureSheet(this).show(
                supportFragmentManager,
                "Mind Alcove"
            )
        }
        rootView.rlSuggestFeature.setOnClickListener {
            SuggestFeatureSheet(this).show(supportFragmentManager, "Mind Alcove")
        }
        rootView.rlRateUs.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Rate_us_submit,Session.user)

            // The market: scheme is tried first. NO_HISTORY keeps the store screen out of the back
            // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task. If no app
            // handles the scheme, the web store page for the same package is opened instead.
            val marketUri = Uri.parse("market://details?id=$packageName")
            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
            marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }

        }
        rootView.rlFaq.setOnClickListener {
            // The "faq" extra selects what ReferAndBlogActivity shows.
            val intent = Intent(this, ReferAndBlogActivity::class.java)
            intent.putExtra("faq", "faq")
            startActivity(intent)
        }
        rootView.rlAboutUs.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        rootView.rlTerms.setOnClickListener {
            startActivity(Intent(this, TermsCondtionActivity::class.java))
        }
        rootView.rlPrivacyPolicy.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
        rootView.rlDelete.setOnClickListener {
            showDeleteAccountAlertDialog()
        }
        rootView.rlLogout.setOnClickListener {
            showLogoutAlertDialog()
        }
    }

    /**
     * Logs the device identity, then decides whether to explain auto-start first. The popup is
     * shown when the helper reports an auto-start setting, or when the brand matches one specific
     * value. Otherwise the reminder sheet opens at once. Locale.ROOT keeps the lowercase
     * comparison independent of the device language.
     */
    private fun deviceAutoStart(context: Context) {
        Log.w("DeviceInfo", "Brand: ${Build.BRAND}")
        Log.w("DeviceInfo", "Device: ${Build.DEVICE}")
        Log.w("DeviceInfo", "Manufacturer: ${Build.MANUFACTURER}")
        Log.d("DeviceInfo", "AutoStartpermission availble ${AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(context)}")

    if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(context)) {

        showAutoStartPopup(context)

    } else {

        if(Build.BRAND.lowercase(Locale.ROOT) == "realme"){

            showAutoStartPopup(context)

        } else {
            CustomReminderSheetNew().show(supportFragmentManager, "Mind Alcove")

        }

    }

    }

    /**
     * The popup cannot be cancelled, so the user must tap Okay. The reminder sheet then opens
     * whether or not the helper managed to open the auto-start settings; that outcome is only
     * logged. The transparent window background lets the custom layout's own shape show.
     */
    private fun showAutoStartPopup(context: Context){
        val binding = DialogForgotPwdBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialogUtil.createCustomAlertDialog(this@SettingActivity, binding.root)
        binding.txtDialogMessage.text = getString(R.string.msg_auto_alert)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvOkay.setOnClickListener {
            dialog.dismiss()
            val message = AutoStartPermissionHelper.getInstance().getAutoStartPermission(context)
            CustomReminderSheetNew().show(supportFragmentManager, "Mind Alcove")
            Log.d("DeviceInfo", "message ${if(message) "Successful" else "Failed"}")
        }
        dialog.show()

    }

    /**
     * The dialog is stored in logoutAlert, and Yes only starts the request. The logout observer
     * dismisses it and ends the session. No closes it without any request.
     */
    private fun showLogoutAlertDialog() {
        val binding = DialogConfirmationWithoutTitleBinding.inflate(LayoutInflater.from(this))
        logoutAlert = AlertDialogUtil.createCustomAlertDialog(this@SettingActivity, binding.root)
        binding.txtDialogMessage.text = (getString(R.string.logoutMessage))
        binding.btnNegative.text = getString(R.string.no)
        binding.btnPositive.text = getString(R.string.yes)
        logoutAlert!!.setCancelable(false)
        logoutAlert!!.show()
        logoutAlert!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnNegative.setOnClickListener {
            logoutAlert!!.dismiss()
        }

        binding.btnPositive.setOnClickListener {
            userViewModel.logout()
        }
    }

    /**
     * Unlike logout, Yes dismisses the dialog before asking for deletion. The deleteLiveData
     * observer then handles the progress and the outcome.
     */
    private fun showDeleteAccountAlertDialog() {
        val binding = DialogConfirmationWithoutTitleBinding.inflate(LayoutInflater.from(this@SettingActivity))
        val dialog = AlertDialogUtil.createCustomAlertDialog(this@SettingActivity, binding.root)
        binding.txtDialogMessage.text = (getString(R.string.sure_to_delete))
        binding.btnNegative.text = getString(R.string.no)
        binding.btnPositive.text = getString(R.string.yes)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            settingViewModel.deleteAccount()
        }
    }

    /**
     * Treated like status "3" from the observers.
     */
    override fun sessionExpire() {
        destroyLoginSession(true)
    }

    override fun editName(name: String) {

    }

    /**
     * A null response leaves the current session user unchanged.
     */
    override fun editProfile(loginResponse: LoginResponse?) {
        loginResponse?.let {
            Session.user = it
        }
    }

    override fun subscriptionUpdated() {

    }

    /**
     * Stored as 1 or 0 on the current user. Nothing happens when no user is in Session.
     */
    override fun onChangeUsePhoto(isUsePhoto: Boolean) {
        Session.user?.use_photo_in_community = if (isUsePhoto) 1 else 0
    }

    override fun bottomSheetClosed() {}

    /**
     * Each call inflates a new dialog and replaces both fields, so the observers act on the newest
     * one. A blank code, such as "   ", shows the empty-code message and sends nothing. Otherwise
     * the error is hidden, the code is remembered in appliedCoupon and the request is sent. The
     * dialog stays open until a success dismisses it.
     */
    fun applyCouponCode() {
        couponBind = DiallogCoupanCodeBinding.inflate(LayoutInflater.from(this))
        couponAlert = AlertDialogUtil.createCustomAlertDialog(this, couponBind!!.root)
        couponBind!!.tvEnterCode.setOnClickListener {
            val couponCode = couponBind!!.edCoupnaCode.text.toString()
            if (couponCode.isEmpty() || couponCode.isBlank()) {
                couponBind!!.tvWrongCode.text =
                    getString(R.string.msg_empty_promo_code)
                couponBind!!.rlWrongCode.visibility = View.VISIBLE
            } else {
                couponBind!!.rlWrongCode.visibility = View.GONE
                appliedCoupon = couponCode
                subscriptionViewModel.applyCode(couponCode)
            }

        }
        couponAlert!!.show()
        couponAlert!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * The row is hidden for subscribers. The change-password row's top padding switches between 0
     * and 8. setPadding takes raw pixels, so the 8 is not scaled by screen density.
     */
    private fun setApplyCode() {
        if (Session.isSubscription) {
            rootView.rlApplyCode.visibility = View.GONE
            rootView.rlChangePassword.setPadding(0, 0, 0, 0)

        } else {
            rootView.rlApplyCode.visibility = View.VISIBLE
            rootView.rlChangePassword.setPadding(0, 8, 0, 0)

        }
    }

    /**
     * Only RESULT_OK is handled; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Passes an OK result back to the caller and reloads the avatar from Session.user.
                // For request 532, the subscription state may have changed, so the apply-code row
                // is re-evaluated.
                501 -> {setResult(RESULT_OK,Intent())
                    Glide.with(this)
                        .load(Session.user!!.user_image).placeholder(R.drawable.placeholder)
                        .apply(RequestOptions.circleCropTransform())
                        .into(rootView.imgProfile)
                }
                532 -> {
                    setApplyCode()
                }
            }
        }
    }
}
