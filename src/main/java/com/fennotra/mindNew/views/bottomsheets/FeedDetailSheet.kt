/*
 * Displays one journal entry read-only in a bottom sheet: question labels chosen by journal type,
 * the formatted creation time, the main and optional extra answers, attached images and audio, and
 * a favourite toggle. All of this comes from the values given to the four-argument constructor,
 * while the no-argument constructor leaves them unset. onCreate closes any sheet recreated from
 * saved state. Favourite, edit, share and share-to-community taps go to JournalCallbacks together
 * with the page and post. Audio playback is stopped when the fragment is destroyed.
 */
package com.fennotra.mindNew.views.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennotra.mind.R
import com.fennotra.mind.databinding.BottomSheetFeedDetailBinding
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.views.activities.AddJournalActivity.JournalType
import com.fennotra.mindNew.views.adapters.JournalAudioAdapter
import com.fennotra.mindNew.views.adapters.JournalImageAdapter

class FeedDetailSheet() : BottomSheetDialogFragment(), JournalImageAdapter.ImageClickListener,
    JournalAudioAdapter.AudioClickListener {
    /**
     * May be null; it is passed unchanged to every JournalCallbacks call.
     */
    private var page: JournalPage? = null
    private lateinit var postDetails: PostDetail
    private lateinit var journalType: JournalType
    private lateinit var journalCallbacks: JournalCallbacks

    /**
     * This is the only constructor that sets the lateinit fields that onViewCreated reads; a sheet
     * built with the empty constructor would throw UninitializedPropertyAccessException when those
     * fields are read.
     */
    constructor(page: JournalPage?, postDetails: PostDetail, journalType: JournalType, journalCallbacks: JournalCallbacks) : this() {
        this.page = page
        this.postDetails = postDetails
        this.journalType = journalType
        this.journalCallbacks = journalCallbacks
    }

    private lateinit var binding: BottomSheetFeedDetailBinding

    private var imageList = arrayListOf<Media>()
    private var audioList = arrayListOf<Media>()

    /**
     * Property initializers run in declaration order, so imageList and audioList already exist
     * when these adapters receive them; onViewCreated later clears, refills and notifies them.
     */
    private val imageAdapter = JournalImageAdapter(this.imageList, this, false)
    private val audioAdapter = JournalAudioAdapter(this.audioList, this, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android recreates a shown sheet without what it was opened with, so it closes then.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the base dialog so the sheet uses R.style.DialogStyle.
        return BottomSheetDialog(requireContext(), R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflate the layout for this fragment
        binding = BottomSheetFeedDetailBinding.inflate(inflater, container, false)
        binding.mediaBottomSheet.isNestedScrollingEnabled = false

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops audio started from this sheet's list once the fragment itself is destroyed, not
        // just its view.
        audioAdapter.stopPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.rvImages.adapter = imageAdapter
        binding.rvAudios.adapter = audioAdapter
        // All three labels are blanked first so that types setting fewer labels leave the rest
        // empty. For example, LEARNING fills the first two and leaves the second additional label
        // blank, and GUIDED_JOURNAL leaves all three empty.
        binding.tvPostQuestion.text = ""
        binding.tvAdditionalPost1Question.text = ""
        binding.tvAdditionalPost2Question.text = ""

        when (journalType) {
            JournalType.DAILY -> {
                binding.tvPostQuestion.text =
                    "What’s making you feel ${postDetails.mood_board_word_name}?"
            }

            JournalType.LEARNING -> {
                binding.tvPostQuestion.text =
                    "What have you learned today?"
                binding.tvAdditionalPost1Question.text =
                    "Additional notes"
            }

            JournalType.ONE_LINE -> {
                binding.tvPostQuestion.text =
                    "What is happening today?"
            }

            JournalType.GRATITUDE -> {
                binding.tvPostQuestion.text =
                    "What are you grateful for?"
                binding.tvAdditionalPost1Question.text =
                    "Your  Affirmations"
            }

            JournalType.DREAM -> {
                binding.tvPostQuestion.text =
                    "Describe your dream"
                binding.tvAdditionalPost1Question.text =
                    "How did it make you feel?"
                binding.tvAdditionalPost2Question.text =
                    "Your interpretation"
            }

            JournalType.PROMPT_OF_THE_DAY -> {
                // For this type the label is the entry's own prompt text rather than a fixed
                // question.
                binding.tvPostQuestion.text = postDetails.journal_prompts
            }

            JournalType.COMMON -> {
                binding.tvPostQuestion.text = "What's on your mind?"
            }
            JournalType.GUIDED_JOURNAL -> {}
        }

        // Reads created_at as a timestamp without a zone and rewrites it as 12-hour time, weekday,
        // month name, day and year.
        binding.tvTitleDate.text = DateTimeUtils.convertDateFormat(
            postDetails.created_at,
            "yyyy-MM-dd'T'HH:mm:ss",
            "hh:mm a, EEEE, MMMM dd,yyyy"
        )


        binding.tvPost.text = postDetails.post
        // Each optional section shows only when its text is non-null and non-empty. Both branches
        // set visibility, so neither state depends on the layout default.
        if (postDetails.additional_post.isNullOrEmpty()) {
            binding.sectionAdditionalPost1.visibility = View.GONE
        } else {
            binding.sectionAdditionalPost1.visibility = View.VISIBLE
            binding.tvAdditionalPost1.text = postDetails.additional_post
        }

        if (postDetails.interpretation.isNullOrEmpty()) {
            binding.sectionAdditionalPost2.visibility = View.GONE
        } else {
            binding.sectionAdditionalPost2.visibility = View.VISIBLE
            binding.tvAdditionalPost2.text = postDetails.interpretation
        }


        // Clearing before adding keeps attachments from appearing twice if the view is created
        // again.
        imageList.clear()
        imageList.addAll(postDetails.image)

        audioList.clear()
        audioList.addAll(postDetails.audio)

        imageAdapter.notifyDataSetChanged()
        audioAdapter.notifyDataSetChanged()

        // Only the value 1 counts as favourite. A tap flips the icon locally before calling
        // addFav, without waiting for any result.
        binding.ivFav.isSelected = postDetails.isFavourite == 1
        binding.ivFav.setOnClickListener {
            binding.ivFav.isSelected = !binding.ivFav.isSelected
            journalCallbacks.addFav(page, postDetails)
        }

        // Edit is the only action that closes the sheet; the two share actions leave it open.
        binding.btnEditEntry.setOnClickListener {
            journalCallbacks.onEdit(page, postDetails)
            dismiss()
        }

        binding.btnShareEntry.setOnClickListener {
            journalCallbacks.onShare(page, postDetails)
        }

        binding.btnShareEntryToCommunity.setOnClickListener {
            journalCallbacks.onShareToCommunity(page, postDetails)
        }

    }

    /**
     * Image taps are ignored, so attachments are listed here but cannot be opened.
     */
    override fun onImageClicked(item: Media) {
        // Nothing to do
    }

    /**
     * Image deletion is ignored, which keeps the shown entry's attachments unchanged.
     */
    override fun onDeleteImageClicked(item: Media) {
        // Nothing to do
    }

    /**
     * Audio deletion is likewise ignored; the only audio control this sheet exercises directly is
     * stopPlayer in onDestroy.
     */
    override fun onDeleteAudioClicked(item: Media) {
        // Nothing to do
    }

}
