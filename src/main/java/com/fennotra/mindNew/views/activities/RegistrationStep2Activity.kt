/*
 * Second registration screen: it collects a name and an age, then finishes either an email sign-up
 * or a social-login profile, depending on the "forapi" value in the launching intent's
 * "signupModel" bundle. onCreate copies that bundle into one of two request objects, sets up the
 * login link, the click handlers and the LiveData observers. Tapping register checks the name and
 * sends the matching request through SignUpViewModel or LoginViewModel. A successful response
 * stores the session and then sends the Firebase messaging token through updateDeviceToken_. A
 * success on loginViewModel.tokenLiveData moves on to the subscription screen or the introduction
 * screen, chosen by Session.subscriptionType.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityRegistrationStep2Binding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnEditProfileCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.SignUpRequest
import com.fennotra.mindNew.model.SocialLoginRequest
import com.fennotra.mindNew.utils.FormValidationUtils
import com.fennotra.mindNew.utils.KeyboardUtils
import com.fennotra.mindNew.utils.SnackbarUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.LoginViewModel
import com.fennotra.mindNew.viewmodels.SignUpViewModel
import com.fennotra.mindNew.viewmodels.UserViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RegistrationStep2Activity :
    BaseActivity<ActivityRegistrationStep2Binding>(ActivityRegistrationStep2Binding::inflate),
    View.OnClickListener , OnEditProfileCallback {

    /**
     * Set only when Google Play services are available and null otherwise, which is why every use
     * goes through ?. calls.
     */
    var googleSignInOptions: GoogleSignInOptions? = null
    var mGoogleApiClient: GoogleSignInClient? = null
    private val signUpViewModel: SignUpViewModel by viewModel<SignUpViewModel>()
    private val loginViewModel: LoginViewModel by viewModel<LoginViewModel>()
    private val userViewModel: UserViewModel by viewModel<UserViewModel>()
    /**
     * Only one of the two requests is sent, chosen by forapi. Part of each comes from the intent
     * and part from the form.
     */
    private var signUpRequest = SignUpRequest()
    private var socialLoginRequest = SocialLoginRequest()
    /**
     * Stays empty unless the intent carries "signupModel". For any value other than "signup" or
     * "updateprofile", a valid register tap sends nothing.
     */
    private var forapi = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan()
        setObserver()
        initPlayBilling()

        if (isGooglePlayServicesAvailable()) {
            googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

            mGoogleApiClient = GoogleSignIn.getClient(this, googleSignInOptions!!)
            // Signs out and revokes access each time the screen is created, so no earlier Google
            // account stays attached to this client.
            mGoogleApiClient?.signOut()
            mGoogleApiClient?.revokeAccess()
        }

        if (intent.extras != null && intent.extras!!.containsKey("signupModel")) {
            val bundle = intent.getBundleExtra("signupModel")
            // The !! calls throw if the bundle or its "forapi" string is missing.
            forapi = bundle!!.getString("forapi")!!
            if (forapi == "updateprofile") {
                socialLoginRequest.email = bundle.getString("email")
                socialLoginRequest.vProviderKey = bundle.getString("providerKey")
                socialLoginRequest.user_image = bundle.getString("profileImage")
                socialLoginRequest.name = bundle.getString("name")
                // Fills in the name field from the social provider, so the user only has to add an
                // age.
                rootView.edName.setText(socialLoginRequest.name)
            } else if (forapi == "signup") {
                signUpRequest.email = bundle.getString("email")
                // Email and password come from the previous step. Name and age are added to the
                // request in onClick.
                signUpRequest.password = bundle.getString("password")
            }
        }



        rootView.tvRegister.setOnClickListener(this)
        rootView.imgRegistrationStep2Back.setOnClickListener(this)
    }

    /**
     * Turns the tail of the "already have an account" text into a bold, highlight-coloured link
     * that opens LoginHomeScreen.
     */
    private fun setSpan() {
        val serviceString = getString(R.string.span_already_account)
        val spanAlreadyHaveAccount = SpannableString(serviceString)

        val customSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegistrationStep2Activity, LoginHomeScreen::class.java))
            }

            // Keeps the default link paint but removes the underline. The colour comes from the
            // ForegroundColorSpan applied below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // The clickable login link starts at character 25 of the text
        spanAlreadyHaveAccount.setSpan(customSpan, 25, spanAlreadyHaveAccount.length, 33)

        spanAlreadyHaveAccount.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.spanHighLight
                )
            ), 25, spanAlreadyHaveAccount.length, 0
        )

        spanAlreadyHaveAccount.setSpan(StyleSpan(Typeface.BOLD), 25,
            spanAlreadyHaveAccount.length, 0)


        rootView.tvLogin.text = spanAlreadyHaveAccount
        // A ClickableSpan only gets taps when LinkMovementMethod is set. The transparent highlight
        // colour hides the background flash on tap.
        rootView.tvLogin.movementMethod = LinkMovementMethod.getInstance()
        rootView.tvLogin.highlightColor = Color.TRANSPARENT

    }

    /**
     * After the default back handling, it restarts LaunchLoginActivity with NEW_TASK and
     * CLEAR_TASK, which clears the whole task rather than just returning to the previous screen.
     * The back arrow in onClick goes through this same path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, LaunchLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    // Resource status: "0" loading, "1" success, "2" failure, "3" session expired
    private fun setObserver() {
        // Status "3" and any other unlisted status are ignored here, and in the sign-up observer
        // too.
        loginViewModel.tokenLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    val bundle = Bundle()
                    // Always passes isOpenBording=true. This bundle reaches the next screen only
                    // on the SubscriptionActivity branch.
                    bundle.putBoolean("isOpenBording",true)
                    openSubscribeScreenFromAge(bundle);
                }

                "2" -> {
                    hideProgress()
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }
            }
        }

        signUpViewModel.signUpLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    showToast(this, it.message)

                    val response = it.results
                    response?.let { resData ->
                        Session.createSession(resData)
                        // Called again after the session exists, in addition to the call in
                        // onCreate.
                        initPlayBilling()
                        Session.updateApiToken(resData.token)
                        Session.updatePinStatus(resData.pin_lock_status, resData.biometric_lock_status)
                        updateDeviceToken_()
                    }
                }

                "2" -> {
                    hideProgress()
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }
            }
        }

        // The only observer that handles "3": it ends the login session by calling
        // destroyLoginSession(true).
        userViewModel.userEditLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    val response = it.results
                    response?.let { loginResponse ->
                        Session.createSession(loginResponse)
                        updateDeviceToken_()
                    }
                }

                "2" -> {
                    hideProgress()
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // Its else branch catches "3" and any unknown status, and signs the Google client out
        // without hiding progress.
        loginViewModel.socailLoginLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    val response = it.results
                    // A success without results shows a generic error and creates no session.
                    if (response == null) {
                        showToast(this, resources.getString(R.string.ops_something_went_wrong))
                    } else {
                        Session.createSession(response)
                        Session.updateApiToken(response.token)
                        Session.updatePinStatus(response.pin_lock_status, response.biometric_lock_status)
                        updateDeviceToken_()
                    }
                }

                "2" -> {
                    hideProgress()
                    // On failure it signs the Google client out before showing the server message.
                    mGoogleApiClient?.signOut()
                    it.message?.let { message ->
                        showShortToast(message)
                    }
                }

                else -> mGoogleApiClient?.signOut()
            }
        }
    }

    /**
     * Runs asynchronously. The token is cached in Hawk under "fcm_token" and then sent through
     * loginViewModel.updateDeviceToken. If the task fails or returns null, nothing is stored or
     * sent and the user gets no message.
     */
    fun updateDeviceToken_() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    Hawk.put("fcm_token", task.result)
                    loginViewModel.updateDeviceToken(task.result!!)
                }
            }
    }

    /**
     * A subscriptionType of exactly 4 goes to IntroducationHome. Any other value logs
     * Subscription_view and opens SubscriptionActivity, passing the optional bundle under the
     * extra key "bundle".
     */
    private fun openSubscribeScreenFromAge(data: Bundle? = null){
        if(Session.subscriptionType != 4){
            tracker.logEvent(
                AnalyticTrackers.EventName.Subscription_view,
                Session.getUser()
            )

            val intent = Intent()
            intent.setClass(this@RegistrationStep2Activity, SubscriptionActivity::class.java)
            // This branch does not call finish(). NEW_TASK together with CLEAR_TASK still removes
            // this activity along with the rest of the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            data?.let {
                intent.putExtra("bundle",data)
            }
            startActivity(intent)
        }else{
            val intent = Intent(this@RegistrationStep2Activity, IntroducationHome::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
            startActivity(intent)
        }
    }

    /**
     * Hides the keyboard before validating, so the snackbar that may follow is not covered by it.
     */
    override fun onClick(view: View) {
        if (view == rootView.tvRegister) {
            KeyboardUtils.hideKeyboard(this@RegistrationStep2Activity, rootView.tvRegister)
            if (isValidForm()) {
                val name = rootView.edName.text.toString().trim()
                // Only the name is validated. Age is sent as trimmed text and may be empty.
                val age = rootView.edAge.text.toString().trim()
                if (forapi == "signup") {
                    signUpRequest.name = name
                    signUpRequest.age = age

                    val bundle = Bundle()
                    bundle.putString("id", "")
                    bundle.putString("Name", signUpRequest.name!!)
                    // The email comes from the intent bundle and throws if it was missing. Age was
                    // assigned just above, so it cannot be null here.
                    bundle.putString("Email", signUpRequest.email!!)
                    bundle.putString("Age", signUpRequest.age!!)
                    tracker.logEvent(
                        AnalyticTrackers.EventName.User_age_details,
                        bundle
                    )

                    signUpViewModel.signUp(signUpRequest)
                } else if (forapi == "updateprofile") {
                    socialLoginRequest.name = name
                    socialLoginRequest.age = age
                    // Social-profile completion goes through onSocial, so its result arrives in
                    // socailLoginLiveData and not in signUpLiveData.
                    loginViewModel.onSocial(socialLoginRequest)
                }
            }
        } else if (view == rootView.imgRegistrationStep2Back) {
            onBackPressed()
        }
    }

    /**
     * Checks only the name with FormValidationUtils.isValidText. On failure it focuses the name
     * field, shows a warning snackbar and returns false.
     */
    private fun isValidForm(): Boolean {
        val name = rootView.edName.text.toString().trim()
        if (!FormValidationUtils.isValidText(name)) {
            rootView.edName.requestFocus()
            showSnackbar(
                rootView.edName,
                getString(R.string.error_invalid_name),
                SnackbarUtils.SnackbarType.WARNING
            )
            return false
        }
        return true
    }

    /**
     * The OnEditProfileCallback members below do nothing beyond debug logging on this screen.
     */
    override fun editName(name: String) {

    }

    override fun editProfile(loginResponse: LoginResponse?) {
        Log.d("abc", "editProfile: ")
    }

    override fun onChangeUsePhoto(isUsePhoto: Boolean) {
        Log.d("abc", "onChangeUsePhoto: ")

    }

    override fun subscriptionUpdated() {

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For any other status it shows Play services'
     * error dialog, if one exists for that status, using request code 0, and returns false, so the
     * Google client stays null.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val status =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (status == ConnectionResult.SUCCESS) {
            return true
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0)?.show()
            return false
        }
    }

}
