/*
 * Composes a community post and submits it through CommunityViewModel. Prefill comes from the
 * intent's "bundle" extra: the id under "data", plus group name, text and an image. An image is
 * chosen through the picker (request 200), then cropped, and the cropped file path is stored in
 * url. The reply audience is picked in a bottom sheet and the trigger-warning flag is the button's
 * selected state. On tick, community_id, text, url, whoCanReply and the flag go to addPost, and
 * addedPostLiveData's status string drives the progress, toasts, finish or logout.
 */
package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityAddCommunityPostBinding
import com.fennotra.mind.databinding.BottomSheetWhoCanReplyBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.enums.WhoCanReply
import com.fennotra.mindNew.utils.getPickImageChooserIntent
import com.fennotra.mindNew.utils.loadCircularImage
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.android.viewmodel.ext.android.viewModel

class AddCommunityPostActivity :
    BaseActivity<ActivityAddCommunityPostBinding>(ActivityAddCommunityPostBinding::inflate) {

    /**
     * Set only when the bundle carries "data"; while it stays null, isValid rejects every submit.
     */
    private var community_id: String? = null
    /**
     * Holds either the prefilled PostImage string or a cropped file's path; null means the post
     * goes out without an image.
     */
    private val url = ObservableField<String>()

    private val communityViewModel by viewModel<CommunityViewModel>()

    /**
     * Sent as its ordinal, so reordering WhoCanReply changes the number the view model receives.
     */
    private var whoCanReply = WhoCanReply.EVERYONE

    override fun subscriptionUpdated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()

        val bundle = intent.getBundleExtra("bundle")
        // Every prefill step sits inside this let, so without a "data" id the name, text and image
        // extras are ignored too.
        bundle?.getString("data")?.let { community_id = it
            rootView.tvGroupName.text =intent.getBundleExtra("bundle")?.getString("JournalType")
            rootView.edt.setText(intent.getBundleExtra("bundle")?.getString("post"))
            val  PostImage = intent.getBundleExtra("bundle")?.getString("PostImage")
            // The image is shown only for a non-null, non-blank string; an empty or whitespace
            // value leaves the section in its layout state.
            if (PostImage != null) {
                if (PostImage.isNotBlank()) {
                    if (PostImage?.isNotEmpty()!!) {
                        url.set(PostImage)
                        rootView.postImageSection.visibility = View.VISIBLE
                        Glide.with(this!!)
                            .load(url.get()).into(rootView.imgJournal)
                    }
                }
            }
        }

        rootView.edt.requestFocus()

        setListener()
        setObserver()

        // Session.user must already be set, since each access here uses !! and throws otherwise.
        if (Session.user!!.use_photo_in_community == 1) {
            rootView.userImage.loadCircularImage(Session.user!!.user_image)
        } else {
            rootView.userImage.loadCircularImage(R.drawable.image_placeholder)
        }
        rootView.userText.text = Session.user!!.name
    }

    private fun setObserver() {
        communityViewModel.addedPostLiveData.observe(this) {
            // Status strings other than "0" to "3" are ignored.
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }
                "1" -> {
                    hideProgress()
                    showToast(this@AddCommunityPostActivity, it.message)
                    // Gives the caller RESULT_OK only after a status "1" reply, before closing.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                "2" -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }
                "3" -> {
                    // Status "3" skips hideProgress and ends the login session.
                    destroyLoginSession(true)
                }
            }
        }
    }

    private fun setListener() {

        rootView.ivClose.setOnClickListener { onBackPressed() }
        rootView.ivTick.setOnClickListener {
            if (isValid()) {
                // community_id cannot be null here because isValid checked it; the text is trimmed
                // the same way validation trimmed it.
                communityViewModel.addPost(
                    id = community_id ?: error("community_id"),
                    post = rootView.edt.text.toString().trim(),
                    url = url.get(),
                    whoCanReply = whoCanReply.ordinal,
                    triggerWarning = if (rootView.btnTriggerWarning.isSelected) "1" else "0"
                )
            }
        }
        rootView.fabCamera.setOnClickListener {
            // The picker starts only from the permission callback; any exception from building or
            // launching the intent is printed and dropped.
            checkAndAskCameraPermission {
                try {
                    startActivityForResult(getPickImageChooserIntent(this),200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        rootView.btnRemoveImage.setOnClickListener {
            // Clearing url is what makes the next submit send no image, not just hiding the
            // preview.
            url.set(null)
            rootView.postImageSection.visibility = View.GONE
        }
        rootView.btnChooseWhoCanReply.setOnClickListener { showWhoCanReplyBox() }
        rootView.btnTriggerWarning.setOnClickListener {
            // Only the selected state changes; submit reads it to send "1" or "0".
            rootView.btnTriggerWarning.isSelected = !rootView.btnTriggerWarning.isSelected
        }
    }

    /**
     * Returns true only with an id and non-blank text; for example "   " trims to empty and shows
     * "Please share something".
     */
    private fun isValid(): Boolean {
        if (community_id == null) {
            showToast(this, "Try again!")
        } else if (rootView.edt.text.toString().trim().isEmpty()) {
            showToast(this, "Please share something")
        } else
            return true
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 200: image chosen from the picker, hand it to the cropper
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Request 200 with RESULT_OK is resolved through CropImage, then passed straight to
            // the cropper.
            val imageUri = CropImage.getPickImageResultUri(this, data)
            startCropImageActivity(imageUri)
        }

        // 203: result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Any resultCode other than OK or the crop error code, such as a cancel, falls through
            // the when and leaves url unchanged.
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Stores the file path of the cropped uri, not the uri string, and that path
                    // is what addPost later receives.
                    url.set(result.uri.path)
                    rootView.postImageSection.visibility = View.VISIBLE
                    Glide.with(this!!)
                        .load(url.get()).into(rootView.imgJournal)
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    // A crop error shows its message and drops any previous image from url.
                    showToast(this, result.error.toString())
                    url.set(null)
                }
            }
        }
    }

    private fun startCropImageActivity(imageUri: Uri) {
        CropImage.activity(imageUri).start(this)
    }


    private fun showWhoCanReplyBox() {
        val dialog =
            BottomSheetDialog(this, R.style.DialogStyle)
        val bindingSheet = BottomSheetWhoCanReplyBinding.inflate(layoutInflater, null, false)

        // Option listeners are wired in a runnable posted with a 0 delay, so they run on a later
        // main-loop pass after the show callback.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val bottomSheetDialog = dialogInterface as BottomSheetDialog
                    val bottomSheet = bindingSheet.bottomSheetAddComment
                    val behavior = BottomSheetBehavior.from(bottomSheet!!)
                    // Forces the sheet fully open instead of peeking.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // Each option sets the field, the row's icon and label, then dismisses the
                    // dialog.
                    bindingSheet.btnEveryOneCanReply.setOnClickListener {
                        whoCanReply = WhoCanReply.EVERYONE
                        rootView.imgWhoCanReply.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_everyone_can_reply))
                        rootView.txtWhoCanReply.text = getString(R.string.everyone_can_reply)
                        bottomSheetDialog.dismiss()
                    }

                    bindingSheet.btnDontWantAdvice.setOnClickListener {
                        whoCanReply = WhoCanReply.DONT_WANT_ADVICE
                        rootView.imgWhoCanReply.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dontwant_advice))
                        rootView.txtWhoCanReply.text = getString(R.string.don_t_want_advice)
                        bottomSheetDialog.dismiss()
                    }
                }, 0
            )
        }

        dialog.setContentView(bindingSheet.root)
        dialog.show()
    }
}
