/*
 * Runs the login landing screen, which offers Google sign-in, email login and account creation,
 * then routes the user on from the login result. onCreate registers LiveData observers, styles the
 * create-account link and, when Play Services is present, builds a Google client that is signed
 * out and revoked at once. A Google tap starts the sign-in intent with RC_SIGN_IN;
 * onActivityResult passes the account to getGoogleProfile, which either calls
 * LoginViewModel.onSocial or opens RegistrationStep2Activity. The observers store each result in
 * Session and pick the next screen from the response's name, onboarding flag and
 * Session.subscriptionType.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityLoginHomeScreenBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.SocialLoginRequest
import com.fennotra.mindNew.network.Status
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.LoginViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class LoginHomeScreen : BaseActivity<ActivityLoginHomeScreenBinding>(ActivityLoginHomeScreenBinding::inflate),View.OnClickListener {

    /**
     * Default sign-in options plus a request for the account's email; set in onCreate only when
     * Play Services is available.
     */
    var googleSignInOptions: GoogleSignInOptions? = null
    /**
     * Stays null when Play Services is missing, so every use goes through a safe call and then
     * does nothing.
     */
    var mGoogleApiClient: GoogleSignInClient? = null
    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result among
     * other activity results.
     */
    private val RC_SIGN_IN = 9001
    /**
     * Koin-provided view model, created lazily on first access and kept for this activity's
     * lifetime.
     */
    private val loginViewModel by viewModel<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan()
        setResponseViewModel()
        initPlayBilling()
        // When Play Services is missing, this call also shows its error dialog and the Google
        // client stays null.
        if (isGooglePlayServicesAvailable()) {
            //Initializing google signin option
            googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            mGoogleApiClient = GoogleSignIn.getClient(this,googleSignInOptions!!);
            //Clearing any previously signed-in google account
            mGoogleApiClient?.signOut()
            mGoogleApiClient?.revokeAccess()
        }
        rootView.rlGoogle.setOnClickListener(this)
        rootView.rlEmail.setOnClickListener(this)
        rootView.imgLoginBack.setOnClickListener(this)
    }

    /**
     * Both observers use the activity as lifecycle owner, so results reach them only while it is
     * started and stop after it is destroyed.
     */
    private fun setResponseViewModel(){
        loginViewModel.loginLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val loginResponse = it.results
                    if (loginResponse == null) {
                        showToast(
                            this,
                            resources.getString(R.string.ops_something_went_wrong)
                        )
                    } else {
                        // Stores the response in Session first; the token and the PIN and
                        // biometric lock flags are then written from the same response.
                        Session.createSession(loginResponse)
                        Session.updateApiToken(loginResponse.token)
                        Session.updatePinStatus(loginResponse.pin_lock_status,loginResponse.biometric_lock_status)
                        // Only a value of 1 goes to MainActivity in a cleared task; any other
                        // value opens IntroducationHome without clearing flags, and finishAffinity
                        // below still closes this screen.
                        if (loginResponse.isOnboardingDone == 1) {
                            val mainScreenIntent =
                                Intent(this, MainActivity::class.java)
                            mainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(mainScreenIntent)
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    IntroducationHome::class.java
                                )
                            )
                        }
                        // Finishes this activity and those below it in the task with the same
                        // affinity, so Back from the next screen does not return to login.
                        finishAffinity()
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                // This observer takes no action for an expired session, unlike the social login
                // observer below.
                Status.SESSION_EXPIRED -> {
                }
            }
        }

        loginViewModel.socailLoginLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val loginResponse = it.results
                    if (loginResponse == null) {
                        showToast(this, resources.getString(R.string.ops_something_went_wrong))
                    } else {
                        Session.createSession(loginResponse)
                        Session.updateApiToken(loginResponse.token)
                        Session.updatePinStatus(loginResponse.pin_lock_status,loginResponse.biometric_lock_status)
                        // An empty name sends the user to RegistrationStep2Activity first, with
                        // the email, an empty password and "updateprofile" under "forapi", wrapped
                        // in a Bundle under "signupModel".
                        if (loginResponse.name.isEmpty() && loginResponse.name.isBlank()) {
                            val bundler = Bundle()
                            bundler.putString("email", loginResponse.email)
                            bundler.putString("password", "")
                            bundler.putString("forapi", "updateprofile")
                            startActivity(
                                Intent(
                                    this,
                                    RegistrationStep2Activity::class.java
                                ).putExtra(
                                    "signupModel", bundler
                                )
                            )
                        } else {
                            // With a name present, onboarding value 1 opens MainActivity;
                            // otherwise the route depends on the subscription type chosen in
                            // openSubscribeScreenFromAge.
                            if (loginResponse.isOnboardingDone == 1) {
                                val mainScreenIntent =
                                    Intent(this, MainActivity::class.java)
                                mainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(mainScreenIntent)
                            } else {
                                val data = Bundle()
                                // Passed through as the "bundle" extra when the subscription
                                // screen is shown.
                                data.putBoolean("isOpenBording", true)
                                openSubscribeScreenFromAge(data)
                            }
                        }
                        finishAffinity()
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    // Signing out on failure means the next Google tap starts without a cached
                    // account.
                    mGoogleApiClient?.signOut()
                    val errorMessage=it.message
                    if (errorMessage!=null)
                    {
                        showShortToast(errorMessage)
                    }
                   else
                    {
                        // Leaves only this observer callback; the progress dialog was already
                        // hidden above.
                        return@observe
                    }
                }
                Status.SESSION_EXPIRED -> {
                    hideProgress()
                    // On an expired session the Google account is signed out, and the app restarts
                    // at LaunchLoginActivity in a cleared task.
                    mGoogleApiClient?.signOut()
                    it.message?.let { it1 -> showShortToast(it1) }
                    val mainScreenIntent = Intent(
                        this,
                        LaunchLoginActivity::class.java
                    )
                    mainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(mainScreenIntent)
                    finish()
                }
                else -> {
                    // Any other status only signs out the Google client.
                    mGoogleApiClient?.signOut()
                }

            }
        }

    }

    /**
     * A null subscription type counts as 0. Type 4 skips the subscription screen and opens
     * IntroducationHome in a cleared task. Any other value, for example the default 0, logs a
     * Subscription_view event and opens SubscriptionActivity in a cleared task, with data attached
     * as "bundle" when it is non-null.
     */
    private fun openSubscribeScreenFromAge(data: Bundle? = null) {
        val type = Session.subscriptionType ?: 0
        if (type != 4) {
            tracker.logEvent(AnalyticTrackers.EventName.Subscription_view, Session.user)
            val intent = Intent()
            intent.setClass(this, SubscriptionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            data?.let {
                intent.putExtra("bundle", it)
            }
            startActivity(intent)
        } else {
            val mainScreenIntent = Intent(this, IntroducationHome::class.java)
            mainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
            startActivity(mainScreenIntent)
        }
    }

    /**
     * Any status other than SUCCESS shows Play Services' error dialog. The dialog is shown only
     * when getErrorDialog returns one, and the result is false.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance();
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0)?.show();
            return false;
        }
        return true;
    }

    /**
     * Makes the tail of the create-account text a bold, coloured, non-underlined link that opens
     * RegistrationActivity.
     */
    private fun setSpan() {
        val ss = SpannableString(getString(R.string.span_create_account))
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        this@LoginHomeScreen,
                        RegistrationActivity::class.java
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // All three spans cover index 18 to the end, so the string resource must be at least 18
        // characters long, or setSpan throws.
        ss.setSpan(clickableSpan1, 18, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.spanHighLight
                )
            ), 18, ss.length, 0
        )
        ss.setSpan(StyleSpan(Typeface.BOLD), 18, ss.length, 0)
        rootView.tvCreateAccountHome.text = ss
        // LinkMovementMethod is required for the ClickableSpan to receive taps; the transparent
        // highlight hides the tap flash.
        rootView.tvCreateAccountHome.movementMethod = LinkMovementMethod.getInstance()
        rootView.tvCreateAccountHome.highlightColor = Color.TRANSPARENT
    }

    /**
     * A null account does nothing. A missing photo URL becomes an empty string. A non-blank
     * display name sends a social login request with email, name, provider key and photo.
     * Otherwise the same data goes to RegistrationStep2Activity under "signupModel" so the profile
     * can be completed there.
     */
    private fun getGoogleProfile(user: GoogleSignInAccount?) {
        if (user != null) {
            var personPhotoUrl = user.photoUrl?.toString() ?: ""
            if (personPhotoUrl.isBlank() && personPhotoUrl.isEmpty()) {
                personPhotoUrl = ""
            }
            val personId = user.id
            val personName = user.displayName
            val email = user.email
            if (personName!!.isNotEmpty() &&
               personName.isNotBlank()
            ) {
                val socialRequest = SocialLoginRequest()
                socialRequest.email = email!!
                socialRequest.name = personName
                socialRequest.vProviderKey = personId!!
                socialRequest.user_image = personPhotoUrl
                // The outcome arrives through the socailLoginLiveData observer registered in
                // setResponseViewModel.
                loginViewModel.onSocial(socialRequest)
            } else {
                val bundler = Bundle()
                bundler.putString("email", email!!)
                bundler.putString("password", "")
                bundler.putString("forapi", "updateprofile")
                bundler.putString("providerKey", personId!!)
                bundler.putString("profileImage", personPhotoUrl)
                bundler.putString("name", personName)
                startActivity(
                    Intent(
                        this,
                        RegistrationStep2Activity::class.java
                    ).putExtra(
                        "signupModel", bundler
                    )
                )
            }
        }
    }

    /**
     * The subscription-change hook from BaseActivity has no effect on this screen.
     */
    override fun subscriptionUpdated() {

    }

    /**
     * Only RC_SIGN_IN results are handled. A cancelled or failed activity result shows a toast. A
     * sign-in result that is not a success is only logged. A success with an account continues to
     * getGoogleProfile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)!!
                if (result.isSuccess) {
                    val account = result.signInAccount
                    if (account != null) {
                        getGoogleProfile(account)
                    } else {
                        showShortToast("Account info not found!")
                    }
                } else {
                    Log.e("handleSignInResult", "Failed ; " + result.getStatus())
                }
            } else {
                showShortToast("Error login with google!")
            }
        }
    }

    /**
     * super finishes this activity; LaunchLoginActivity is then started as the root of a new
     * cleared task.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val mainScreenIntent = Intent(
            this,
            LaunchLoginActivity::class.java
        )
        mainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainScreenIntent)
        finish()
    }

    /**
     * Views are matched by identity against the three views that onCreate registers for clicks.
     */
    override fun onClick(view: View) {
     if (view==rootView.rlGoogle)
         {
             // Clearing the account before each attempt makes Google show the account chooser
             // every time instead of reusing the last account.
             mGoogleApiClient?.signOut()
             mGoogleApiClient?.revokeAccess()
             // Without Play Services the client is null: the tap shows Play Services' error
             // dialog again instead of starting a sign-in.
             mGoogleApiClient?.signInIntent?.let { startActivityForResult(it, RC_SIGN_IN) } ?: isGooglePlayServicesAvailable()
         }
      else if (view==rootView.rlEmail)
    {
        startActivity(
            Intent(
                this,
                LoginActivity::class.java
            )
        )
        }
      else if (view==rootView.imgLoginBack)
      {
          // The back arrow takes the same route as the system Back button.
          onBackPressed()
      }
    }
}
