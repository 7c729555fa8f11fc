/*
 * Base class for screens built on a view binding. The constructor's inflate function creates the
 * binding in onCreate and sets its root as the content view, and subclasses also get toasts, one
 * progress dialog, snackbars, window flags and session teardown. It runs the subscription flow in
 * two ways. openSubscribeScreen starts SubscriptionActivity with SUBSCRIBE_REQUEST_CODE, and
 * onActivityResult calls subscriptionUpdated when the result is RESULT_OK. querySkuDetails buys
 * through PlayBilling and saves the purchase through paymentViewModel, whose single observer
 * answers through the stored purchaseResult. progressDialog is shared by showProgress,
 * hideProgress and that observer.
 */
package com.fennotra.mindNew

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import billing.PlayBilling
import com.fennotra.mind.R
import com.fennotra.mindNew.alarm.util.AlarmSetter
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.PaymentRequest
import com.fennotra.mindNew.utils.ProgressDialogUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.viewmodels.LoginViewModel
import com.fennotra.mindNew.viewmodels.PaymentViewModel
import com.fennotra.mindNew.views.activities.LaunchLoginActivity
import com.fennotra.mindNew.views.activities.PermissionActivity
import com.fennotra.mindNew.views.activities.SubscriptionActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Each activity passes its binding's inflate function; rootView is set in onCreate before the
 * subclass's own onCreate code runs. The permission requests come from PermissionActivity.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : PermissionActivity() {

    /**
     * Called when the subscription screen returns RESULT_OK and when a saved payment reports
     * status "1".
     */
    abstract fun subscriptionUpdated()

    /**
     * The JvmName renames the property's getter so it does not clash with the explicit getRootView
     * below; reading rootView before onCreate throws UninitializedPropertyAccessException.
     */
    @get:JvmName("rootViewBinding")
    lateinit var rootView: VB
    fun getRootView() = rootView

    var progressDialog: ProgressDialog? = null
    /**
     * The getter is renamed for the same reason, so getTracker can sit beside it; Koin resolves
     * the value lazily on first use.
     */
    @get:JvmName("trackerInstance")
    val tracker: AnalyticTrackers by inject()
    fun getTracker() = tracker
    /**
     * Both view models are created lazily through Koin and scoped to this activity.
     */
    private val tokenViewModel: LoginViewModel by viewModel()
    private val paymentViewModel: PaymentViewModel by viewModel()
    /**
     * Holds the callback of the most recent querySkuDetails call; the observer is registered only
     * once and reads this field, so each new purchase replaces the previous callback.
     */
    private var purchaseResult: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rootView is only assigned here, so subclasses must call super.onCreate before they use
        // it.
        rootView = inflate.invoke(layoutInflater)
        setContentView(rootView.root)
    }

    fun showShortToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Without the JvmName, this extension would compile to the same JVM signature as
     * showShortToast(String) and clash with it; the same holds for the long variant below.
     */
    @JvmName("showShortToastOfText")
    fun String.showShortToast() = showShortToast(this)

    @JvmName("showLongToastOfText")
    fun String.showLongToast() = showLongToast(this)

    fun showProgress(msg: String, cancelable: Boolean) {
        // Any dialog still showing is dismissed before the field is replaced, so a new call never
        // leaves an older dialog on screen.
        hideProgress()
        progressDialog = ProgressDialogUtils.createProgressDialog(this, "", msg, cancelable)
        progressDialog!!.show()
    }

    fun hideProgress() {
        // The safe call makes this a no-op when no dialog has been created; the field keeps its
        // reference after dismiss.
        if (progressDialog?.isShowing == true) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Clears the stored session and both reminder alarms, then replaces the task with the login
     * entry so Back cannot return to a signed-in screen.
     */
    fun destroyLoginSession(isDisplayMsg: Boolean) {
        hideProgress()
        if (isDisplayMsg)
            showShortToast("Session expired. Please Login again!")
        Session.clearSession()
        deactivateAlarm()

        val intent = Intent(this, LaunchLoginActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK; together they remove every activity
        // in the task before the login screen starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    fun deactivateAlarm() {
        // The two request codes are cancelled one by one: 512 for the daily reminder and 505 for
        // the custom reminders.
        AlarmSetter.deActivateAlarms(this, 512)
        AlarmSetter.deActivateAlarms(this, 505)
    }

    fun setFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun removeFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun setLightStatusBarWhite() {
        // OR-ing keeps the system UI flags already set and adds dark status bar icons, which stay
        // readable on the white bar set next.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = getColor(R.color.white)
    }

    /** Called right after startActivity, so the next screen fades in. */
    fun animateEnterTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun showSnackbar(view: View, msg: String, type: SnackbarUtils.SnackbarType) {
        // Any type not listed falls into else and shows nothing.
        when (type) {
            SnackbarUtils.SnackbarType.SUCCESS -> SnackbarUtils.success(this, view, msg)
            SnackbarUtils.SnackbarType.WARNING -> SnackbarUtils.warning(this, view, msg)
            SnackbarUtils.SnackbarType.ERROR -> SnackbarUtils.error(this, view, msg)
            else -> {}
        }
    }

    /** A locked feature opens the plans; a purchase made there comes back as RESULT_OK. */
    fun openSubscribeScreen() {
        tracker.logEvent(AnalyticTrackers.EventName.Subscription_view_user, Session.user)
        startActivityForResult(Intent(this, SubscriptionActivity::class.java), SUBSCRIBE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a cancelled subscription screen, stop at the superclass handler.
        if (requestCode == SUBSCRIBE_REQUEST_CODE && resultCode == RESULT_OK) {
            subscriptionUpdated()
        }
    }

    /** Sends the push token that Firebase gives to user/device/token, and keeps it in Hawk. */
    fun updateDeviceToken() {
        // An empty observer keeps the view model's LiveData active for this activity's lifecycle;
        // the response itself is ignored.
        tokenViewModel.tokenLiveData.observe(this) {}
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    Hawk.put("fcm_token", task.result)
                    tokenViewModel.updateDeviceToken(task.result!!)
                }
            }
    }

    fun initPlayBilling() {
        PlayBilling.startConnection()
    }

    /**
     * Buys the plan of request.vSubscriptionId in the store. A completed purchase goes to
     * user/buy/subscription and then subscribes the session; onResult tells whether the user now
     * has the plan.
     */
    fun querySkuDetails(request: PaymentRequest, onResult: (Boolean) -> Unit) {
        val purchase = PlayBilling.buy(request.vSubscriptionId)
        // A null purchase reports false at once and never reaches the payment view model.
        if (purchase == null) {
            showShortToast("The purchase was not completed.")
            onResult(false)
            return
        }
        // The store's order id, token and time are copied into the request that savePayment sends.
        request.transaction_id = purchase.orderId
        request.purchase_token = purchase.purchaseToken
        request.purchase_time = purchase.purchaseTime
        purchaseResult = onResult
        // The observer is added only once per activity; later purchases reuse it and reach their
        // own callback through purchaseResult.
        if (!paymentViewModel.paymentLiveData.hasObservers()) {
            paymentViewModel.paymentLiveData.observe(this) {
                // "0" shows a progress dialog the user cannot cancel. "1" subscribes the session
                // and reports true. "2" shows the server's message and reports false. "3" ends the
                // session without calling onResult. Any other status does nothing.
                when (it.status) {
                    "0" -> showProgress(getString(R.string.progress_please_wait), false)
                    "1" -> {
                        hideProgress()
                        Session.subscribe(2)
                        subscriptionUpdated()
                        purchaseResult?.invoke(true)
                    }
                    "2" -> {
                        hideProgress()
                        it.message?.showShortToast()
                        purchaseResult?.invoke(false)
                    }
                    "3" -> destroyLoginSession(true)
                }
            }
        }
        // This starts the server call; its statuses arrive through the observer above.
        paymentViewModel.savePayment(request)
    }

    /** The uri of a drawable of this app, for loaders that take a path. */
    fun getURLForResource(resourceId: Int): String =
        "android.resource://" + packageName + "/" + resourceId

    companion object {
        /**
         * The same code links openSubscribeScreen to onActivityResult, so no other request this
         * activity starts may use it.
         */
        const val SUBSCRIBE_REQUEST_CODE = 530
    }
}
