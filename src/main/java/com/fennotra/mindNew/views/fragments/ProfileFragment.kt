/*
 * Shows the signed-in user's profile screen: avatar, name, plan badge, join date, journal and
 * community counts, and two jar images chosen from count thresholds. On view creation it attaches
 * observers, asks StatsViewModel for stats, and at once fills the screen from the cached Session
 * user with empty jars; a successful stats response later redraws the same views with real counts.
 * Session is the shared state: observers write it through createSession, and every avatar or name
 * render reads Session.user and asserts it is non-null. Taps open settings or avatar selection
 * under request code 501, open the name sheet that calls back into editName, or render the share
 * layout to a PNG that is saved, media-scanned and shared.
 */
package com.fennotra.mindNew.views.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityMainBinding
import com.fennotra.mind.databinding.FragmentProfileBinding
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.OnEditProfileCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.StatsResponse
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.StatsViewModel
import com.fennotra.mindNew.viewmodels.UserViewModel
import com.fennotra.mindNew.views.activities.AvatarSelectionActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.activities.SettingActivity
import com.fennotra.mindNew.views.bottomsheets.UpdateNameSheet
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The optional listener is the outer profile callback. The fragment also implements
 * OnEditProfileCallback itself so it can hand itself to UpdateNameSheet. Of the overrides, only
 * editName forwards to the listener; the others have empty bodies.
 */
class ProfileFragment(private val listener: OnEditProfileCallback? = null) :
    BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate), View.OnClickListener, OnEditProfileCallback {

    /**
     * Koin's viewModel() delegate resolves the instance lazily on first access, so both view
     * models are created when setObserver first touches them.
     */
    private val statsViewModel: StatsViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).rootView.txtTitle.visibility = View.GONE

        rootView.btnSettings.setOnClickListener(this)
        rootView.imgEditPic.setOnClickListener(this)
        rootView.imgEditName.setOnClickListener(this)
        rootView.tvRefer.setOnClickListener(this)

        // Observers are attached before the stats request so its response reaches them. The
        // argument 1 is passed through to the view model unchanged.
        setObserver()
        statsViewModel.getStats(1)

        // Renders from the cached Session right away, with both jars at their empty level, so the
        // layout is not blank while stats load. This throws if Session.user is null.
        updateFailUi()
    }

    // Status codes: "0" loading, "1" success, "2" error, "3" session expired
    private fun setObserver() {
        // A success here only refreshes the stored Session; no view is redrawn. Status "3" ends
        // the login session, and any other status is ignored.
        userViewModel.userProfileLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "1" -> {
                    if (it.results != null) {
                        Session.createSession(it.results)
                    }

                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        // The edit flow shows a progress dialog while loading. On success it stores the new
        // profile and reloads the avatar from Session; the !! makes a success without results
        // throw.
        userViewModel.userEditLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    Session.createSession(it.results!!)
                    Glide.with(this).load(Session.user!!.user_image).placeholder(R.drawable.placeholder)
                        .apply(RequestOptions.circleCropTransform())
                        .into(rootView.imgUser)
                }

                "2" -> {
                    hideProgress()
                    if (context != null) {
                        showToast(requireContext(), it.message)
                    }
                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

        statsViewModel.statsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                "0" -> {

                }

                "1" -> {
                    // If results or a count is null, toString() shows the literal text "null" in
                    // the counter.
                    rootView.tvJournalCount.text = it.results?.total_entries_so_far.toString()
                    rootView.tvCommunityPostCount.text = it.results?.total_communitypost.toString()

                    // A null latest post becomes the string "null" through toString(), which is
                    // why that text is rejected alongside blank values. Accepted values are parsed
                    // by getTimeAgoString with the pattern "yyyy-MM-dd HH:mm:ss".
                    val latest_journalpost = it.results?.latest_journalpost.toString()

                    if (latest_journalpost.isNotEmpty() && !latest_journalpost.isBlank() && latest_journalpost != "null"  ) {

                        // When the fragment is detached, the label keeps its previous text and
                        // visibility.
                        if (context != null) {
                            rootView.tvJouranlLatTime.text = String.format(
                                requireContext().getString(R.string.placeholder_journal_entry),
                                DateTimeUtils.getTimeAgoString(
                                    latest_journalpost,
                                    "yyyy-MM-dd HH:mm:ss",
                                    false
                                )
                            )
                            rootView.tvJouranlLatTime.visibility = View.VISIBLE
                        }

                    } else {
                        rootView.tvJouranlLatTime.visibility = View.GONE
                    }
                    val latest_communitypost = it.results?.latest_communitypost.toString()

                    if (latest_communitypost.isNotEmpty() && !latest_communitypost.isBlank()&& latest_communitypost != "null") {

                        if (context != null) {
                            rootView.tvCommunityPostLastTime.text = String.format(
                                requireContext().getString(R.string.placeholder_community_post),
                                DateTimeUtils.getTimeAgoString(
                                    latest_communitypost,
                                    "yyyy-MM-dd HH:mm:ss",
                                    false
                                )
                            )
                            rootView.tvCommunityPostLastTime.visibility = View.VISIBLE
                        }

                    } else {
                        rootView.tvCommunityPostLastTime.visibility = View.GONE
                    }
                    if (context != null) {
                        // The !! assertions make a success response without total_comments or
                        // total_entries_so_far throw a NullPointerException. The jars update only
                        // while a context is available.
                        setJar(requireContext(), it.results?.total_comments!!, it.results!!.total_entries_so_far!!)
                    }

                    val user = Session.user!!
                    Glide.with(this).load(user.user_image)
                        .placeholder(R.drawable.placeholder)
                        .apply(RequestOptions.circleCropTransform())
                        .into(rootView.imgUser)

                    // The when picks the label and sets the badge tint as a side effect.
                    // Subscription type 3 shows expired, 2 shows premium, and any other value,
                    // including unknown ones, shows free.
                    rootView.tvPlan.text = when (Session.subscriptionType) {
                        3 -> {
                            rootView.tvPlan.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color))
                            (getString(R.string.expired))
                        }

                        2 -> {
                            rootView.tvPlan.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue))
                            (getString(R.string.premium))
                        }

                        else -> {
                            rootView.tvPlan.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.switch_on))
                            (getString(R.string.free))
                        }
                    }
                    rootView.tvPlan.isSelected = true

                    rootView.txtUserName.text = user.name

                    // The 'Z' in this pattern is matched as a literal character, so the timestamp
                    // is read in the device's default time zone. Output is day/month/year with
                    // two-digit day and month.
                    val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val resultdate = SimpleDateFormat("dd/MM/yyyy")
                    // If parsing fails, date is null and the label reads "Joined on: " with
                    // nothing after it.
                    val date: Date? = try {
                        currentDate.parse(user.created_at)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    val joiningDate = date?.let { d -> resultdate.format(d) }.orEmpty()
                    rootView.txtJoiningDate.text = "Joined on: $joiningDate"

                    rootView.llProfileMain.visibility = View.VISIBLE
                }

                "2" -> {
                    // On error a toast is shown, then the screen falls back to the cached-session
                    // rendering with empty jars, so the profile block still appears.
                    if (context != null) {
                        showToast(requireContext(), it.message)
                    }
                    updateFailUi()
                    rootView.llProfileMain.visibility = View.VISIBLE

                }

                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }

    }

    /**
     * Repeats the success branch's avatar, plan, name and join-date rendering from Session,
     * without the counters. It then sets both jars to their lowest image, because 0 falls in each
     * first range.
     */
    private fun updateFailUi() {

        val user = Session.user!!
        Glide.with(this).load(user.user_image)
            .placeholder(R.drawable.placeholder)
            .apply(RequestOptions.circleCropTransform())
            .into(rootView.imgUser)

        rootView.tvPlan.text = when (Session.subscriptionType) {
            3 -> {
                rootView.tvPlan.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color))
                (getString(R.string.expired))
            }

            2 -> {
                rootView.tvPlan.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue))
                (getString(R.string.premium))
            }

            else -> {
                rootView.tvPlan.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.switch_on))
                (getString(R.string.free))
            }
        }
        rootView.tvPlan.isSelected = true

        rootView.txtUserName.text = user.name

        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val resultdate = SimpleDateFormat("dd/MM/yyyy")
        val date: Date? = try {
            currentDate.parse(user.created_at)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        val joiningDate = date?.let { d -> resultdate.format(d) }.orEmpty()
        rootView.txtJoiningDate.text = "Joined on: $joiningDate"

        rootView.llProfileMain.visibility = View.VISIBLE

        if (context != null) {
            setJar(requireContext(),0, 0)
        }
    }

    /**
     * Maps each count to one of five jar images, in ascending ranges that leave no gaps. Empathy
     * jar steps are at 90, 180, 360 and 450 comments; for example, 200 comments falls in 180..359
     * and shows the jar40 image. Self-awareness steps are at 60, 120, 240 and 300 entries; for
     * example, 250 entries shows the jar80 image. Values above the top range, and negative values,
     * reach else and show the jar100 image.
     */
    private fun setJar(context: Context, total_comments: Int, total_entries_so_far: Int) {
        when (total_comments) {
            in 0..89 -> {
                rootView.imgJarEmpathyJar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_empathy_jar0
                    )
                )
            }
            in 90..179 -> {
                rootView.imgJarEmpathyJar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_empathy_jar20
                    )
                )
            }
            in 180..359 -> {
                rootView.imgJarEmpathyJar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_empathy_jar40
                    )
                )
            }
            in 360..449 -> {
                rootView.imgJarEmpathyJar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_empathy_jar80
                    )
                )
            }
            else -> {
                rootView.imgJarEmpathyJar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_empathy_jar100
                    )
                )
            }
        }

        when(total_entries_so_far){
            in 0..59 ->{
                rootView.imgJarSelfAwareness.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_self_awarness_jar0
                    )
                )
            }
            in 60..119 ->{
                rootView.imgJarSelfAwareness.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_self_awarness_jar20
                    )
                )
            }
            in 120..239 ->{
                rootView.imgJarSelfAwareness.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_self_awarness_jar40
                    )
                )
            }
            in 240..299 ->{
                rootView.imgJarSelfAwareness.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_self_awarness_jar80
                    )
                )
            }
            else ->{
                rootView.imgJarSelfAwareness.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_self_awarness_jar100
                    )
                )
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            rootView.btnSettings -> {
                // Settings and avatar selection share request code 501, so onActivityResult
                // handles a successful return from either the same way.
                startActivityForResult(Intent(context, SettingActivity::class.java), 501)
            }
            rootView.imgEditPic -> {
                startActivityForResult(Intent(context, AvatarSelectionActivity::class.java), 501)
            }
            rootView.imgEditName -> {
                // Passing this as the callback routes the sheet's result to editName below.
                val bottomSheetFragment = UpdateNameSheet(this)
                bottomSheetFragment.show(childFragmentManager, "Mind Alcove")
            }
            rootView.tvRefer -> {
                // Captures the llShare layout, not the whole screen, as the shared image.
                generateImage(rootView.llShare)
            }
        }
    }

    /**
     * Draws the view's background, or plain white if it has none, then the view itself onto an
     * ARGB_8888 bitmap of the view's current size. Bitmap.createBitmap throws if the width or
     * height is zero, so the view must already be laid out.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }


    /**
     * All save-and-share work runs inside the lambda handed to
     * MainActivity.checkAndAskStoragePermission; that call decides whether and when the lambda
     * runs.
     */
    fun generateImage(root: View) {
        (activity as MainActivity).checkAndAskStoragePermission {
            val bitmap = getBitmapFromView(root)
            // If external storage is not mounted, nothing is saved or shared, and no message is
            // shown.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val sdCardDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!sdCardDirectory.exists()) {
                    sdCardDirectory.mkdirs()
                }
                // Images go into a subfolder of the public Pictures directory. Both directories
                // are created on demand.
                val personalizeDirectory = File(sdCardDirectory.absolutePath, "MindAlcove/")
                if (!personalizeDirectory.exists()) {
                    personalizeDirectory.mkdirs()
                }
                // The millisecond timestamp in the name gives each tap its own file, so earlier
                // shares are not overwritten.
                val image = File(personalizeDirectory, "mindalcove_${System.currentTimeMillis()}.png")
                // On an IOException the lambda returns early, so the scan and the share intent are
                // skipped.
                try {
                    val out: OutputStream
                    out = FileOutputStream(image)
                    val quality = 100
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
                    out.close()
                } catch (e: IOException) {
                    Log.e("ExternalStorage", "Could not save image", e)
                    return@checkAndAskStoragePermission
                }
                // Sharing happens inside the scan callback because the callback supplies the
                // content URI used as EXTRA_STREAM.
                MediaScannerConnection.scanFile(
                    context, arrayOf(image.toString()), arrayOf("image/png")
                ) { path, uri ->
                    Log.i("ExternalStorage", "Scanned $path:")
                    Log.i("ExternalStorage", "-> uri=$uri")
                    // The referral event is logged only after a successful write and scan.
                    tracker.logEvent(AnalyticTrackers.EventName.Refer_a_friend,Session.user)

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "I have been using Mind Alcove to express my thoughts & emotions freely. Try it to take care of your Mental Wellbeing in an easy way. Download at https://www.share-app.example/app-details"
                    );

                    // Grants read access so the receiving app can open the shared image URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.type = "image/png"
                    // The callback can arrive after the fragment is gone, so the intent is started
                    // only while the fragment is still added.
                    if (isAdded) activity?.startActivity(shareIntent)
                }
            }
        }
    }

    /**
     * Only RESULT_OK with request code 501 is handled. It notifies the listener with true and
     * reloads the avatar from Session.user, which assumes the launched activity has already
     * updated Session.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 501) {
            listener?.onChangeUsePhoto(true)
            Glide.with(this).load(Session.user!!.user_image)
                .placeholder(R.drawable.placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(rootView.imgUser)
        }
    }

    /**
     * This callback and the next one have empty bodies here, so calls to them from the name sheet
     * or elsewhere change nothing on this screen.
     */
    override fun editProfile(loginResponse: LoginResponse?) {

    }

    override fun onChangeUsePhoto(isUsePhoto: Boolean) {

    }


    /**
     * Forwards the new name to the outer listener, if one is set, and updates the label directly.
     * Session is not changed here.
     */
    override fun editName(name: String) {
        listener?.editName(name)
        rootView.txtUserName.text = name
    }

    override fun subscriptionUpdated() {

    }

    /**
     * Restores the activity title hidden in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).rootView.txtTitle.visibility = View.VISIBLE
    }
}
