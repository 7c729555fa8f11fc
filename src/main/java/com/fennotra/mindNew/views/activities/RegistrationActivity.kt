/*
 * Runs the sign-up choice screen, which offers a Google path, an email path and a back button to
 * the launch login screen. onCreate builds a Google sign-in client only when Play Services reports
 * success, clears any earlier Google session and wires the clicks. A Google tap launches the
 * sign-in intent. onActivityResult stores the account and asks SignUpViewModel to check its email,
 * and that LiveData's status then shows progress, opens RegistrationStep2Activity or shows a
 * toast. A second observer, on LoginViewModel's social-login LiveData, stores session data when it
 * emits. The setSpan extension turns fixed character ranges of two string resources into coloured,
 * clickable links.
 */
package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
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
import com.fennotra.mind.databinding.ActivityRegistrationBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.LoginViewModel
import com.fennotra.mindNew.viewmodels.SignUpViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RegistrationActivity :
    BaseActivity<ActivityRegistrationBinding>(ActivityRegistrationBinding::inflate),
    View.OnClickListener {
    /**
     * Set only in onCreate and only when Play Services is available, so it stays null otherwise.
     */
    var googleSignInOptions: GoogleSignInOptions? = null
    /**
     * Set by getGoogleProfile and cleared after a failed sign-in result. Both observers read it,
     * and their success branches use !! on its fields, so they assume a successful Google sign-in
     * came first.
     */
    private var googleUser: GoogleSignInAccount? = null
    var mGoogleApiClient: GoogleSignInClient? = null
    /**
     * onActivityResult matches this request code to recognise the result of the sign-in intent
     * started from onClick.
     */
    private val RC_SIGN_IN = 9001
    private val loginViewModel: LoginViewModel by viewModel()
    private val signUpViewModel: SignUpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setSpan(getRootView().tvLogin, getRootView().tvmsgTerms)
        setResponseViewModel()

        // If Play Services is missing, mGoogleApiClient stays null and every Google tap in onClick
        // falls back to the error dialog.
        if (isGooglePlayServicesAvailable()) {
            googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            mGoogleApiClient = GoogleSignIn.getClient(this, googleSignInOptions!!)
            // Signs out and revokes access so that a new sign-in does not start with the
            // previously signed-in account still held by the client.
            mGoogleApiClient?.signOut()
            mGoogleApiClient?.revokeAccess()
        }

        getRootView().rlGoogle.setOnClickListener(this)
        getRootView().rlEmail.setOnClickListener(this)

        getRootView().imgRegistrationBack.setOnClickListener(this)
    }

    private fun setResponseViewModel() {

        // Status strings: "0" shows progress, "1" is success, "2" is failure with an optional
        // message. Any other value is ignored by this observer.
        signUpViewModel.emailLiveData.observe(this) { loginResponseResource ->
            when (loginResponseResource.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    if (googleUser != null) {
                        // photoUrl is nullable, and toString() on a null receiver gives the text
                        // "null", which the next check turns into an empty string.
                        var profileUrl = googleUser?.photoUrl.toString()
                        if (profileUrl == "null" || profileUrl.isEmpty()) {
                            profileUrl = ""
                        }
                        // Each !! here throws if the Google account has no email, id or display
                        // name. The password is blank and providerKey carries the Google account
                        // id.
                        val signupModel = Bundle().apply {
                            putString("email", googleUser?.email!!)
                            putString("password", "")
                            putString("forapi", "updateprofile")
                            putString("providerKey", googleUser?.id!!)
                            putString("profileImage", profileUrl)
                            putString("name", googleUser?.displayName!!)
                        }
                        val clientDetails = Bundle().apply {
                            putString("id", "")
                            putString("Name", googleUser?.displayName!!)
                            putString("Email", googleUser?.email)
                        }
                        // Unlike the social-login branch, this activity is not finished, so back
                        // returns here.
                        startActivity(
                            Intent(
                                this,
                                RegistrationStep2Activity::class.java
                            ).putExtra("signupModel", signupModel)
                        )
                    }
                }
                "2" -> {
                    hideProgress()
                    loginResponseResource.message?.let {
                        showShortToast(it)
                    }
                }
            }
        }

        loginViewModel.socailLoginLiveData.observe(this) { loginResponseResource ->
            when (loginResponseResource.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    // A success status with null results falls through to the error toast in the
                    // run block.
                    val socialLogin = loginResponseResource.results
                    socialLogin?.let {
                        // Creates the session first, then stores the token and lock flags from the
                        // same results object.
                        Session.createSession(socialLogin)
                        Session.updateApiToken(socialLogin.token)
                        Session.updatePinStatus(
                            socialLogin.pin_lock_status,
                            socialLogin.biometric_lock_status
                        )
                        val signupModel = Bundle().apply {
                            // The when yields the Google email or null, and !! then throws a
                            // NullPointerException when no Google user is stored.
                            putString(
                                "email",
                                when {
                                    googleUser != null -> {
                                        googleUser?.email
                                    }
                                    else -> null
                                }!!
                            )

                            putString("password", "")
                            putString("forapi", "updateprofile")
                        }
                        startActivity(
                            Intent(
                                this,
                                RegistrationStep2Activity::class.java
                            ).putExtra("signupModel", signupModel)
                        )
                        // Finishes this activity and those below it in the task, so back from step
                        // 2 cannot reach registration.
                        finishAffinity()

                    } ?: run {
                        showToast(this, resources.getString(R.string.ops_something_went_wrong))
                    }
                }
                "2" -> {
                    hideProgress()
                    // Signs out after a failure, so the next Google tap starts from a signed-out
                    // client.
                    mGoogleApiClient?.signOut()
                    loginResponseResource.message?.let { showShortToast(it) }
                }
                else -> {
                    // Any status other than "0", "1" or "2" also signs out, but without a toast.
                    mGoogleApiClient?.signOut()
                }
            }
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status shows Play Services' error
     * dialog with request code 0 and returns false.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {

        val status = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        if (status == ConnectionResult.SUCCESS) {
            return true
        } else {
            val errorDialog = GooglePlayServicesUtil.getErrorDialog(status, this, 0)
            errorDialog?.show()
        }
        return false
    }

    /**
     * A null account is ignored. email!! throws if the account has no email, although the options
     * in onCreate call requestEmail.
     */
    private fun getGoogleProfile(googleSignInResult: GoogleSignInAccount?) {
        googleSignInResult?.let {
            googleUser = it
            signUpViewModel.checkEmail(it.email!!)
        }
    }

    override fun subscriptionUpdated() {
    }

    /**
     * Non-OK result codes, such as a cancelled sign-in, are dropped here and leave googleUser as
     * it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_SIGN_IN -> {
                    // Both !! throw if the result Intent or the extracted sign-in result is null.
                    val googleResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)!!
                    if (googleResult.isSuccess) {
                        getGoogleProfile(googleResult.signInAccount)
                    } else {
                        Log.e(
                            "handleSignInResult", "Failed ; " + googleResult.status
                        )
                        googleUser = null
                    }
                }
            }

        }

    }

    /**
     * After the default back handling, starts LaunchLoginActivity in a cleared task so it becomes
     * the only activity. Adding the distinct single-bit flags gives the same value as a bitwise
     * OR.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, LaunchLoginActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }

    /**
     * Compares the tapped view by reference against the three bound views. Other views do nothing.
     */
    override fun onClick(view: View) {
        when {
            view == getRootView().rlGoogle -> {
                mGoogleApiClient?.signOut()
                mGoogleApiClient?.revokeAccess()
                getTracker().logEvent(AnalyticTrackers.EventName.Signup_Google)
                // mGoogleApiClient is null when Play Services was unavailable in onCreate; then
                // the tap shows Play Services' error dialog again instead of starting a sign-in.
                mGoogleApiClient?.signInIntent?.let { startActivityForResult(it, RC_SIGN_IN) } ?: isGooglePlayServicesAvailable()
            }

            view == getRootView().rlEmail -> {
                getTracker().logEvent(AnalyticTrackers.EventName.Signup_email)
                startActivity(Intent(this, RegistrationStep1Activity::class.java))

            }
            view == getRootView().imgRegistrationBack -> {
                // The back icon takes the same path as the system back press.
                onBackPressed()
            }

        }
    }
}

// The span offsets are character positions inside the string resources. RegistrationStep1Activity
// shows the same two texts.
fun BaseActivity<*>.setSpan(tvLogin: TextView, tvmsgTerms: TextView) {
    // The span starts at a fixed index of 25, so the resource must be at least 25 characters long,
    // or setSpan throws IndexOutOfBoundsException.
    val signUp =
        SpannableString(getString(R.string.span_already_account))
    val signUpClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@setSpan, LoginHomeScreen::class.java))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Removes the default link underline, so the link shows only through colour and bold.
            ds.isUnderlineText = false
        }
    }

    // For a 40-character resource, the click, colour and bold spans all cover indices 25 to 40,
    // meaning the text after the first 25 characters.
    signUp.setSpan(signUpClickableSpan, 25, signUp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    signUp.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
        25,
        signUp.length,
        0
    )
    signUp.setSpan(StyleSpan(Typeface.BOLD), 25, signUp.length, 0)
    tvLogin.text = signUp
    // Without LinkMovementMethod, taps never reach the ClickableSpan. The transparent highlight
    // hides the tap flash.
    tvLogin.movementMethod = LinkMovementMethod.getInstance()
    tvLogin.highlightColor = Color.TRANSPARENT


    val msgTerms =
        SpannableString(getString(R.string.msg_accept_terms) + " ")
    val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@setSpan, TermsCondtionActivity::class.java))
            animateEnterTransition()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // The terms link is the fixed range 32 to 48, which is 16 characters.
    msgTerms.setSpan(
        termsClickableSpan,
        32,
        48,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The inclusive end flag matters only when text is inserted at the boundary, and this string
    // is not edited after creation.
    msgTerms.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
        32,
        48,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    val policyClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@setSpan, PrivacyPolicyActivity::class.java))
            animateEnterTransition()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // The policy span starts at 53, so the resource must be longer than 53 characters for the
    // range to be valid.
    msgTerms.setSpan(
        policyClickableSpan, 53, msgTerms.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    msgTerms.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, R.color.spanHighLight)),
        53,
        msgTerms.length - 1,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    // Only now does the view receive the text with all five spans applied.
    tvmsgTerms.text = msgTerms
    tvmsgTerms.movementMethod = LinkMovementMethod.getInstance()
    tvmsgTerms.highlightColor = Color.TRANSPARENT
}
