/*
 * Shows the community screen: a list of groups, a switch for showing the user's photo in community
 * posts, a support line with a tappable email link, and an invite button that shares a snapshot of
 * part of the screen. onViewCreated wires the views and registers both observers, and onResume
 * asks the community view model for the group list. The group observer refills the list that the
 * adapter already holds, giving each group an illustration and a free flag based on its name. A
 * change to the switch goes to the user view model, and a failed update flips the switch back
 * under the revertingCommunityPhoto guard so the revert is not sent again. Both observers branch
 * on status "1" (apply the result), "2" (show the message) and "3" (end the login session).
 */
package com.fennotra.mindNew.views.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.fennotra.mind.R
import com.fennotra.mind.databinding.FragmentMenuCommunityBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.model.Community
import com.fennotra.mindNew.model.CommunityResponse
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.fennotra.mindNew.viewmodels.UserViewModel
import com.fennotra.mindNew.views.activities.CommunityPostActivity
import com.fennotra.mindNew.views.activities.GuideLineActivity
import com.fennotra.mindNew.views.activities.MainActivity
import com.fennotra.mindNew.views.adapters.GroupAdapter
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MenuCommunityFragment : BaseFragment<FragmentMenuCommunityBinding>(FragmentMenuCommunityBinding::inflate), GroupAdapter.GroupCallbacks {
    private val userViewModel by viewModel<UserViewModel>()
    private val communityViewModel by viewModel<CommunityViewModel>()
    private lateinit var adapter: GroupAdapter
    /**
     * The adapter receives this same ArrayList instance, so the observer clears and refills it in
     * place and then calls notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private val list: ArrayList<Community> = arrayListOf()
    /**
     * True only while the "2" branch of the photo observer flips the switch back, so the
     * checked-change listener can tell a revert apart from a user tap.
     */
    private var revertingCommunityPhoto = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.logEvent(AnalyticTrackers.EventName.Community_view, Session.user)

        (activity as MainActivity).rootView.txtTitle.text = "Community"

        // The !! throws if the session has no user; the switch starts checked only when
        // use_photo_in_community is exactly 1.
        rootView.switchShowProfileInCommunityPost.isChecked = Session.user!!.use_photo_in_community == 1
        adapter = GroupAdapter(list, this)
        rootView.rvGroups.adapter = adapter

        setObserver()

        rootView.tvCommunityGuideLines.setOnClickListener {
            startActivity(Intent(requireContext(), GuideLineActivity::class.java))
        }
        // buttonView.isChecked already holds the new state here, so a user tap sends 1 for on and
        // 0 for off.
        rootView.switchShowProfileInCommunityPost.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!revertingCommunityPhoto) {
                userViewModel.setCommunityPhoto(if (buttonView.isChecked) 1 else 0)
            }
        }

        val spannableStringBuilder = SpannableString(getString(R.string.there_is_a_safe_space_in_case_of_any_issues_nreach_out_us_at_contact_mindalcove_com))

        // Bolds the text from index 0 up to the first "in"; the string resource must contain "in"
        // somewhere, since indexOf returns -1 when it is absent and that is not a valid span end.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannableStringBuilder.indexOf("in"),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The clickable span runs from the email address to the end of the text, so any words
        // after the address are tappable too; a tap calls IntentUtils.emailIntent with the address
        // and two empty strings.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                IntentUtils.emailIntent(requireActivity(), "contact@quietnook.example", "", "")
            }
        },
            spannableStringBuilder.indexOf("contact@quietnook.example"),
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        rootView.txtSupportEmail.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // transparent highlight stops the tapped span from being tinted.
        rootView.txtSupportEmail.movementMethod = LinkMovementMethod.getInstance()
        rootView.txtSupportEmail.highlightColor = Color.TRANSPARENT
        rootView.txtSupportEmail.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spanHighLight
            )
        )

        rootView.tvInviteFriend.setOnClickListener {
            generateImage(rootView.llShare)
        }
    }

     /**
      * Runs only inside the permission callback of MainActivity. The bitmap is taken first, then
      * written only when external storage is mounted; if it is not mounted, nothing is saved or
      * shared. The share starts in the media scan callback, so it waits until the file has a
      * content uri.
      */
     fun generateImage(root : View){
        (activity as MainActivity).checkAndAskStoragePermission {
             val bitmap = getBitmapFromView(root)

            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!path.exists()) {
                    path.mkdirs()
                }
                val directory = File(path.absolutePath, "QuietNook/")
                if (!directory.exists())
                    directory.mkdirs()

                // The millisecond timestamp gives every call its own file name, so earlier invites
                // are not overwritten.
                val file = File(directory, "quietnook_${System.currentTimeMillis()}.png")
                try {
                    val fOut = FileOutputStream(file)

                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.close()
                } catch (e: IOException) {
                    Log.e("ExternalStorage", "Could not save image", e)
                    // On a write error the lambda returns before scanning, so no analytics event
                    // is logged and no share sheet opens.
                    return@checkAndAskStoragePermission
                }

                // Make sure it shows up in the media store
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.toString()), arrayOf("image/png")
                ) { path, uri ->
                    Log.i("ExternalStorage", "Scanned $path:")
                    Log.i("ExternalStorage", "-> uri=$uri")

                    tracker.logEvent(
                        AnalyticTrackers.EventName.Refer_a_friend,
                        Session.user
                    )

                    // The share intent carries the uri from the scan rather than the file path,
                    // and the read-permission flag lets the receiving app open that uri.
                    val shareInten = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, "I have been using Quiet Nook to express my thoughts & emotions freely. Try it to take care of your Mental Wellbeing in an easy way. Download at https://www.quietnook.example/app-details")

                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        type = "image/png"
                    }
                    // The scan finishes asynchronously, so the fragment may already be detached;
                    // isAdded keeps startActivity from running on a host that is gone.
                    if (isAdded) activity?.startActivity(shareInten)
                }
            }
        }
    }

    /**
     * The view must already be laid out, because createBitmap fails on a width or height of 0. The
     * background, or plain white if there is none, is painted before the view itself.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap with the same size as the view
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //Get the view's background
        val bgDrawable = view.background
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas)
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE)
        }
        // draw the view on the canvas
        view.draw(canvas)
        //return the bitmap
        return returnedBitmap
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, so groups are fresh after returning from a
        // post screen.
        communityViewModel.getCommunityList()
    }
    private fun setObserver() {
        userViewModel.communityPhotoLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "1" -> {
                    // The results are cast to LoginResponse and replace the session, so
                    // Session.user picks up the new photo setting.
                    Session.createSession(it.results as LoginResponse)
                    hideProgress()
                }
                "2" -> {
                    hideProgress()
                    context?.showToast(it.message)

                    // Reverting the switch here calls the checked-change listener again, which
                    // skips sending setCommunityPhoto while the revert is in progress.
                    revertingCommunityPhoto = true
                    // Puts the switch back to the state it had before the failed request.
                    rootView.switchShowProfileInCommunityPost.isChecked = !rootView.switchShowProfileInCommunityPost.isChecked
                    revertingCommunityPhoto = false
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        })
        communityViewModel.groupListLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                "1" -> {
                    hideProgress()

                    // If results or its list is null, the old list and view visibility stay as
                    // they were, and only the progress indicator is hidden.
                    it.results?.list?.let { list ->
                        this@MenuCommunityFragment.list.clear()
                        // Matching is a case-insensitive substring check, and the first match
                        // wins, so the order matters. For example, "Mental Health Circle" matches
                        // "Mental Health" and is free before the plain "Health" check is reached,
                        // while "Health Tips" gets the health illustration and is not marked free
                        // here. A name such as "Friends and Relationships" takes the relationships
                        // branch.
                        list.forEach {
                            val nam = it.community_name
                            if (nam.contains("Relationships", true)) {
                                it.bg = R.drawable.illustration_community_relationships
                                it.isFree = true
                            } else if (nam.contains("Career", true)) {
                                it.bg = R.drawable.illustration_community_career
                            } else if (nam.contains("Friends", true)) {
                                it.bg = R.drawable.illustration_community_friends
                            } else if (nam.contains("Studies", true)) {
                                it.bg = R.drawable.illustration_community_studies
                                it.isFree = true
                            } else if (nam.contains("Family", true)) {
                                it.bg = R.drawable.illustration_community_family
                            } else if (nam.contains("Mental Health", true)) {
                                it.bg = R.drawable.illustration_community_mentalhealth
                                it.isFree = true
                            } else if (nam.contains("Leisure", true)) {
                                it.bg = R.drawable.illustration_community_laisure
                                it.isFree = true
                            } else if (nam.contains("Health", true)) {
                                it.bg = R.drawable.illustration_community_health
                            } else if (nam.contains("LGBTQIA+", true)) {
                                it.bg = R.drawable.illustration_community_lgbtqia
                                it.isFree = true
                            } else if (nam.contains("Self-Development", true)) {
                                it.bg = R.drawable.illustration_community_selfdevelopment
                            } else {
                                // Names that match no branch get the relationships illustration,
                                // but isFree is left as it came from the response.
                                it.bg = R.drawable.illustration_community_relationships
                            }
                            this@MenuCommunityFragment.list.add(it)
                        }
                        adapter.notifyDataSetChanged()
                        rootView.listView.visibility = View.VISIBLE
                        rootView.bottomView.visibility = View.VISIBLE
                    }
                }
                "2" -> {
                    hideProgress()
                    context?.showToast(it.message)
                    // On an error message the group list is hidden while the bottom view stays
                    // visible.
                    rootView.listView.visibility = View.GONE
                    rootView.bottomView.visibility = View.VISIBLE
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        })
    }

    /**
     * Opens the same screen as onSelectGroup with the same keys, plus "postId"; the extras are
     * wrapped in a bundle stored under the key "bundle".
     */
    fun onNewPostUpdate(communityId: String, communityName: String, postId: String) {

        val bundle = Bundle()
        bundle.putString("postId", postId)
        bundle.putString("data", communityId)
        bundle.putString("JournalType", communityName)
        startActivity(
            Intent(requireContext(), CommunityPostActivity::class.java)
                .putExtra("bundle",bundle)
        )
    }

    override fun onSelectGroup(item: Community) {
        val bundle = Bundle()
        bundle.putString("data", item.id)
        bundle.putString("JournalType", item.community_name)
        startActivity(
            Intent(requireContext(), CommunityPostActivity::class.java)
                .putExtra("bundle",bundle)
        )
    }

    /**
     * The cast throws if the host activity is not a BaseActivity.
     */
    override fun openSubscriptionScreen() {
        (requireActivity() as BaseActivity<*>).openSubscribeScreen()
    }

    /**
     * Does nothing, so a subscription change does not reload the list until the next onResume.
     */
    override fun subscriptionUpdated() {
    }

    /**
     * Sets the toolbar title back to the app name, since onViewCreated replaced it with
     * "Community".
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).rootView.txtTitle.text = getString(R.string.app_name)
    }
}
