/*
 * Runs a five-step guided journal entry screen and submits the result as a post through
 * PostViewModel. Three typed answers are collected one at a time, then an optional image or audio
 * step, then a read-only summary that is sent when Next is pressed again.
 * guidedJournalCurrentIndex is the shared step counter that the Next handler both validates
 * against and advances. Picked images pass through the image chooser and a crop screen before
 * landing in imageList, and recordings arrive through onRecording into audioList. The observer
 * registered in setObservers reacts to the save request's loading, success, failure and
 * expired-session states.
 */
package com.fennotra.mindNew.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityAddJournalGuidedBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnAudioRecordingListener
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.audioPlayer.ChatAudioPlayer
import com.fennotra.mindNew.audioRecorder.RecordingDialog
import com.fennotra.mindNew.model.AddPostRequest
import com.fennotra.mindNew.model.AddPostResponse
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.BottomSheetListener
import com.fennotra.mindNew.utils.IntentUtils
import com.fennotra.mindNew.utils.getPickImageChooserIntent
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.PostViewModel
import com.fennotra.mindNew.views.adapters.JournalAudioAdapter
import com.fennotra.mindNew.views.adapters.JournalImageAdapter
import com.fennotra.mindNew.views.bottomsheets.GiveSuggestionSheet
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddGuidedJournalActivity :
    BaseActivity<ActivityAddJournalGuidedBinding>(ActivityAddJournalGuidedBinding::inflate),
    View.OnClickListener, OnAudioRecordingListener, JournalAudioAdapter.AudioClickListener,
    JournalImageAdapter.ImageClickListener {

    /**
     * Backing lists for the two adapters below; they are mutated in place and never reassigned, so
     * the adapters keep seeing the same instances.
     */
    private var imageList: ArrayList<Media> = arrayListOf()
    private var audioList: ArrayList<Media> = arrayListOf()
    private val imageAdapter = JournalImageAdapter(imageList, this)
    private val audioAdapter = JournalAudioAdapter(audioList, this)
    private var audioPlayer: ChatAudioPlayer? = null
    /**
     * Created on first use in saveJournal, so one request object is reused if the user submits
     * more than once.
     */
    private val addPostRequest: AddPostRequest by lazy { AddPostRequest() }
    private val postViewModel: PostViewModel by viewModel()

    //region Guided Journal Properties
    private val queGuidedJournal0: String = "What did you do after waking up?"
    private val queGuidedJournal1: String = "How did it make you feel?"
    private val queGuidedJournal2: String = "What more can you tell about your feeling?"
    private val queGuidedJournal3: String =
        "Would you like to attach a photo or audio to this entry?"
    /**
     * Hold the typed answers for steps 0–2; they are joined into the summary text shown at step 4.
     */
    private var ansGuidedJournal0: String = ""
    private var ansGuidedJournal1: String = ""
    private var ansGuidedJournal2: String = ""
    /**
     * True when the entry should carry media; saveJournal attaches imageList and audioList only
     * when this is set.
     */
    private var ansGuidedJournal3: Boolean = false
    private val todayDate = Date()
    /**
     * Current step, 0 to 4: steps 0–2 are text questions, 3 is media, 4 is the summary that
     * triggers saving.
     */
    private var guidedJournalCurrentIndex = 0
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        removeFullScreen()
        rootView.ivBack.setOnClickListener {
            tracker.logEvent(AnalyticTrackers.EventName.Guided_journal_close, Session.user)
            finish()
        }
        tracker.logEvent(AnalyticTrackers.EventName.Guided_journal_start, Session.user)

        setObservers()

        // Renders the weekday name, month name, two-digit day and four-digit year in English,
        // whatever the device locale.
        rootView.txtDate.text = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(todayDate)
        rootView.btnCamera.setOnClickListener(this)
        rootView.btnRecord.setOnClickListener(this)
        rootView.btnNope.setOnClickListener(this)
        // This registration is replaced by the lambda listener set further down, so Next clicks
        // never reach onClick.
        rootView.btnNext.setOnClickListener(this)
        rootView.txtQuestion.text = queGuidedJournal0
        rootView.rvImages.adapter = imageAdapter
        rootView.rvAudios.adapter = audioAdapter

        // First validates and stores the answer for the current step and advances the index, then
        // reconfigures the views for the new step. An empty trimmed answer returns early with a
        // toast, leaving the index unchanged.
        rootView.btnNext.setOnClickListener {
            when (guidedJournalCurrentIndex) {
                0 -> {
                    ansGuidedJournal0 = rootView.edtAnswer.text!!.trim().toString()
                    if (ansGuidedJournal0.isEmpty()) {
                        showShortToast("Enter your answer!")
                        return@setOnClickListener
                    }
                    ++guidedJournalCurrentIndex
                }

                1 -> {
                    ansGuidedJournal1 = rootView.edtAnswer.text!!.trim().toString()
                    if (ansGuidedJournal1.isEmpty()) {
                        showShortToast("Enter your answer!")
                        return@setOnClickListener
                    }
                    ++guidedJournalCurrentIndex
                }

                2 -> {
                    ansGuidedJournal2 = rootView.edtAnswer.text!!.trim().toString()
                    if (ansGuidedJournal2.isEmpty()) {
                        showShortToast("Enter your answer!")
                        return@setOnClickListener
                    }
                    ++guidedJournalCurrentIndex
                }

                // The media step needs no text; whether media will be sent is decided by whether
                // either list has items at this moment.
                3 -> {
                    ansGuidedJournal3 = imageList.isNotEmpty() || audioList.isNotEmpty()
                    ++guidedJournalCurrentIndex
                }

                // Step 4 checks that the summary text is not blank and then submits; it returns so
                // the view setup below is skipped.
                4 -> {
                    val ansGuidedJournal4 = rootView.edtAnswer.text!!.trim().toString()
                    if (ansGuidedJournal4.isEmpty()) {
                        showShortToast("Enter your answer!")
                        return@setOnClickListener
                    }
                    saveJournal()
                    return@setOnClickListener
                }
            }
            // Reset to the text-answer layout first; only step 3 swaps in the media buttons below.
            rootView.edtAnswer.visibility = View.VISIBLE
            rootView.sectionMediaUploadButton.visibility = View.GONE
            rootView.edtAnswer.hint = getString(R.string.type_your_answer_here)
            when (guidedJournalCurrentIndex) {
                0 -> {
                    rootView.txtQuestion.text = queGuidedJournal0
                    rootView.edtAnswer.setText("")
                }

                1 -> {
                    rootView.txtQuestion.text = queGuidedJournal1
                    rootView.edtAnswer.setText("")
                }

                2 -> {
                    rootView.txtQuestion.text = queGuidedJournal2
                    rootView.edtAnswer.setText("")
                }

                3 -> {
                    rootView.txtQuestion.text = queGuidedJournal3
                    rootView.edtAnswer.visibility = View.GONE
                    rootView.sectionMediaUploadButton.visibility = View.VISIBLE
                    rootView.edtAnswer.setText("")
                }

                4 -> {
                    rootView.txtQuestion.visibility = View.GONE
                    // Example: answers "Walked", "Calm" and "Rested" become
                    // "Walked,\nCalm,\nRested", which saveJournal later sends as the post text.
                    rootView.edtAnswer.setText("$ansGuidedJournal0,\n$ansGuidedJournal1,\n$ansGuidedJournal2")
                    // Disabled so the summary built from the three answers is what gets submitted.
                    rootView.edtAnswer.isEnabled = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribers see no lock badges. Other users always see the audio lock, and see the image
        // lock once one image is attached, matching the one-image limit enforced in onClick.
        if (Session.isSubscription) {
            rootView.btnLockAudioRecord.visibility = View.GONE
            rootView.btnLockImage.visibility = View.GONE
        } else {
            rootView.btnLockAudioRecord.visibility = View.VISIBLE

            if (imageList.size >= 1)
                rootView.btnLockImage.visibility = View.VISIBLE
            else
                rootView.btnLockImage.visibility = View.GONE
        }
    }

    private fun setObservers() {
        // Status codes handled: "0" loading, "1" saved, "2" failed with an optional message, "3"
        // expired session.
        postViewModel.postAddLiveData.observe(this) { resource ->
            when (resource.status) {
                // loading
                "0" -> {
                    showProgress(getString(R.string.plswait), false)
                }

                // success
                "1" -> {
                    // Sets the counter to 1 rather than incrementing it.
                    Session.total_entries_so_far = 1

                    tracker.logEvent(AnalyticTrackers.EventName.Guided_Journal_saved, Session.user)

                    hideProgress()
                    showToast("Post added successfully.")
                    // Sets RESULT_OK before any dialog so the calling screen receives success
                    // however this screen later closes.
                    setResult(Activity.RESULT_OK)
                    // When the response asks for the rating popup, finishing is deferred to the
                    // dialog's buttons or the suggestion sheet's callbacks. Otherwise the screen
                    // closes at once.
                    if ((resource.results as AddPostResponse).isShowRatingPopup == 1) {
                        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate_app, null)
                        val alertDialog =
                            AlertDialogUtil.createCustomAlertDialog(this@AddGuidedJournalActivity, dialogView)
                        // Non-cancelable so the dialog can only be left through its buttons.
                        alertDialog.setCancelable(false)

                        dialogView.findViewById<TextView>(R.id.tvRateNow).setOnClickListener {
                            IntentUtils.openGooglePlay(this)
                        }

                        dialogView.findViewById<TextView>(R.id.btnGiveSuggestion).setOnClickListener {
                            GiveSuggestionSheet(listener = object : BottomSheetListener {
                                // Both sheet outcomes close this screen, the same way Cancel does.
                                override fun sessionExpire() {
                                    finish()
                                }

                                override fun bottomSheetClosed() {
                                    finish()
                                }

                            }).show(supportFragmentManager, "Mind Alcove")
                        }

                        dialogView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
                            alertDialog.dismiss()
                            finish()
                        }

                        alertDialog.show()
                    } else
                        finish()
                }
                // failure
                "2" -> {
                    hideProgress()
                    resource.message?.let { showShortToast(it) }
                }
                // session expired
                "3" -> destroyLoginSession(true)
            }
        }
    }

    override fun onClick(v: View) {
        // Non-subscribers may attach one image: with none yet, the picker opens; with one already
        // attached, the subscribe screen opens instead.
        if (v == rootView.btnCamera) {
            if (Session.isSubscription) {
                rootView.btnLockImage.visibility = View.GONE
                checkAndAskCameraPermission {
                    try {
                        // Request code 200 is matched in onActivityResult to start cropping the
                        // picked image.
                        startActivityForResult(getPickImageChooserIntent(this), 200)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } else {
                if (imageList.size >= 1) {
                    rootView.btnLockImage.visibility = View.VISIBLE
                    openSubscribeScreen()
                } else {
                    rootView.btnLockImage.visibility = View.GONE
                    checkAndAskCameraPermission {
                        try {
                            startActivityForResult(getPickImageChooserIntent(this), 200)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } else if (v == rootView.btnRecord) {

            // Audio recording is available only to subscribers; the dialog reports the finished
            // file back through onRecording.
            if (Session.isSubscription) {
                checkAndAskMicroPhonePermission {
                    RecordingDialog(this).show(supportFragmentManager, "MindAlcove")
                }
            } else {
                openSubscribeScreen()
            }

        } else if (v == rootView.btnNope) {
            // Skipping media discards anything already attached. It then advances through the Next
            // handler, whose step-3 branch recomputes the flag from the now-empty lists as false.
            ansGuidedJournal3 = false
            imageList.clear()
            audioList.clear()
            audioAdapter.notifyDataSetChanged()
            imageAdapter.notifyDataSetChanged()
            rootView.btnNext.performClick()
        }
    }

    override fun subscriptionUpdated() {

    }

    /**
     * The summary text is re-read from the field and trimmed, and the post is sent only when it is
     * non-blank.
     */
    private fun saveJournal() {
        addPostRequest.journalId = "1"
        // Without the flag, any media in the lists is left off the request.
        if (ansGuidedJournal3) {
            addPostRequest.audio = audioList
            addPostRequest.image = imageList
        }
        addPostRequest.post = rootView.edtAnswer.text!!.trim().toString()
        if (addPostRequest.post != null && addPostRequest.post!!.trim().isNotEmpty()) {
            postViewModel.addPost(addPostRequest)
        } else {
            showToast("Please enter your post.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picked image is not added directly; it is first sent to the crop screen with a 350:260
        // aspect ratio.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(this, data)
            CropImage.activity(imageUri)
                .setAspectRatio(350, 260)
                .start(this)
        }

        // A successful crop appends the cropped file's path as a new Media item; a crop error is
        // shown as a toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                tracker.logEvent(AnalyticTrackers.EventName.Camera_Saved, Session.user)
                imageList.add(Media(image = resultUri.path))
                imageAdapter.notifyItemInserted(imageList.size - 1)

                if (!Session.isSubscription) {
                    // Right after adding, the list has at least one item, so for non-subscribers
                    // this branch always shows the image lock.
                    if (imageList.size >= 1)
                        rootView.btnLockImage.visibility = View.VISIBLE
                    else
                        rootView.btnLockImage.visibility = View.GONE
                } else
                    rootView.btnLockImage.visibility = View.GONE

                // Attaching media marks the entry as carrying media, although step 3's Next press
                // recomputes it from the lists.
                ansGuidedJournal3 = true
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showToast(result.error.toString())
            }
        }
    }

    override fun onRecording(filePath: String, time: Int) {
        tracker.logEvent(AnalyticTrackers.EventName.Mic_Saved, Session.user)
        audioList.add(Media(audio = filePath, duration = time))
        // The whole list is refreshed for each new recording, unlike the targeted insert used for
        // images.
        audioAdapter.notifyDataSetChanged()
        showToast(resources.getString(R.string.audio_added_msg))
        ansGuidedJournal3 = true
    }

    override fun onDeleteImageClicked(item: Media) {
        // The index is read before removal, because the removed item's position is needed for the
        // adapter notifications.
        val index = imageList.indexOf(item)
        imageList.remove(item)
        imageAdapter.notifyItemRemoved(index)
        // Refreshes the rows from the removed position to the end, since their positions have
        // shifted down by one.
        imageAdapter.notifyItemRangeChanged(index, imageAdapter.itemCount)

        // Repeats the lock rule from onResume: after deleting the last image, a non-subscriber can
        // pick again.
        if (!Session.isSubscription) {
            if (imageList.size >= 1)
                rootView.btnLockImage.visibility = View.VISIBLE
            else
                rootView.btnLockImage.visibility = View.GONE
        } else
            rootView.btnLockImage.visibility = View.GONE
    }

    override fun onImageClicked(item: Media) {
        val options = Bundle()
        // The image path travels inside a nested Bundle under "bundle", keyed "data", for
        // ZoomImageActivity.
        options.putString("data", item.image)
        startActivity(
            Intent(
                this,
                ZoomImageActivity::class.java
            ).putExtra("bundle", options)
        )
    }

    override fun onDeleteAudioClicked(item: Media) {
        // Same index-before-removal handling as image deletion; audio has no lock badge to update
        // here.
        val index = audioList.indexOf(item)
        audioList.remove(item)
        audioAdapter.notifyItemRemoved(index)
        audioAdapter.notifyItemRangeChanged(index, audioAdapter.itemCount)
    }
}
