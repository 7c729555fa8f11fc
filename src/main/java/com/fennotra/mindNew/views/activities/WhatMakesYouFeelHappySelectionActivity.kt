/*
 * Lets the user pick the activities that make them happy from a grid of preset tiles, optionally
 * adding one custom word, and saves the picks through UserViewModel. An optional "selectedItems"
 * extra (comma-separated ids) preselects tiles before the adapter is built, so the first bind
 * already shows them. The shared listOfHappyWord backs both the activity and the adapter. The last
 * slot is reserved for either the "Add Your Own" placeholder or a custom "0(word)" entry, and it
 * is swapped by removing the last item and appending a new one. Taps toggle ids in
 * commaSaparatedIdList, which Continue joins and sends; the LiveData status then closes the screen
 * or reports an error.
 */
package com.fennotra.mindNew.views.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityWhatMakesYouFeelHappySelectionBinding
import com.fennotra.mind.databinding.DialogAddCustomDataBinding
import com.fennotra.mind.databinding.RawMoodWordBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.HappinessActivity
import com.fennotra.mindNew.utils.AlertDialogUtil
import com.fennotra.mindNew.utils.showToast
import com.fennotra.mindNew.viewmodels.UserViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WhatMakesYouFeelHappySelectionActivity :
    BaseActivity<ActivityWhatMakesYouFeelHappySelectionBinding>(ActivityWhatMakesYouFeelHappySelectionBinding::inflate) {
    /**
     * Twelve tiles: ids "1" to "11" are presets and id "0" is the placeholder that must stay last,
     * because every swap below replaces whatever sits at lastIndex.
     */
    val listOfHappyWord = arrayListOf(
        HappinessActivity("1", "Listen To Music", R.drawable.ic_listen_music, "#FBEECA"),
        HappinessActivity("2", "Go Shopping", R.drawable.ic_go_shopping, "#F2C5C5"),
        HappinessActivity("3", "Smile Or Laugh", R.drawable.ic_smile_laugh, "#D8EACC"),
        HappinessActivity(
            "4",
            "Speak To A Friend",
            R.drawable.ic_speak_to_a_friend,
            "#C5DBF2"
        ),
        HappinessActivity("5", "Hug Someone", R.drawable.ic_hug_couple, "#FFCC66"),
        HappinessActivity("6", "Declutter", R.drawable.ic_declutter, "#B363A4"),
        HappinessActivity(
            "7",
            "Go Out In Nature",
            R.drawable.ic_go_out_in_nature,
            "#E7B75F"
        ),
        HappinessActivity("8", "Exercise", R.drawable.ic_exercise, "#2F8A54"),
        HappinessActivity("9", "Pet An Animal", R.drawable.ic_pet_an_animal, "#20D1E3"),
        HappinessActivity("10", "Light A Candle", R.drawable.ic_light_a_candle, "#D06E13"),
        HappinessActivity (
            "11",
            "Write Gratitude",
            R.drawable.ic_write_gratitude,
            "#64E8C4"
        ),
        HappinessActivity("0", "Add Your Own", R.drawable.ic_addyourown, "#FBEECA"),
    )
    /**
     * Raw incoming selection string, kept only for parsing in onCreate.
     */
    private var selectedWhatMakesYouHappy: String = ""

    /**
     * Ids of the currently selected tiles, in the order they were toggled on. Preselected ids keep
     * their incoming order, and a custom tile contributes its whole "0(word)" id.
     */
    private val commaSaparatedIdList: ArrayList<String> = ArrayList()

    private val userViewModel by viewModel<UserViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.hasExtra("selectedItems")) {
            selectedWhatMakesYouHappy = intent.getStringExtra("selectedItems")!!
            if (selectedWhatMakesYouHappy.isNotEmpty()) {
                val selectedItems = selectedWhatMakesYouHappy.split(",")
                // Custom entries are encoded as "0(word)" and are kept as ids like the others
                commaSaparatedIdList.addAll(selectedItems)
                // Marks preset tiles whose id appears in the incoming list; a "0(word)" entry
                // matches none of them and replaces the last tile below.
                for (i in listOfHappyWord) {
                    if (selectedItems.contains(i.id)) {
                        i.isSelected = true
                    }
                }
                // Only the first custom entry is used. Its id is the full "0(word)" string, so it
                // matches the copy already added to commaSaparatedIdList, and its display name
                // strips the wrapper, e.g. "0(Yoga)" becomes "Yoga".
                selectedItems.firstOrNull { it.contains("0(") }?.let { custom ->
                    listOfHappyWord.removeAt(listOfHappyWord.lastIndex)
                    listOfHappyWord.add(
                        HappinessActivity(
                            custom,
                            custom.removePrefix("0(").removeSuffix(")"),
                            R.drawable.ic_walking,
                            "#FBEECA",
                            true
                        ).apply { isSelected = true }
                    )
                }
            }
        }

        removeFullScreen()

        // The adapter receives the same ArrayList reference, so the list edits in these callbacks
        // are what it renders. The callbacks must call notifyItemChanged themselves. The final
        // true makes the last tile start out as the add-your-own trigger.
        getRootView().rvMoodWordList.adapter =
            HappinessActivitySelectionAdapter(
                listOfHappyWord, object : MoodWordSelectionListener {
                    // Puts the placeholder back in the last slot, drops the custom id from the
                    // selection and restores the dialog-opening behaviour for the last tile.
                    override fun onCancelButtonClicked(imageData: HappinessActivity) {
                        listOfHappyWord.removeAt(listOfHappyWord.lastIndex)
                        if (commaSaparatedIdList.contains(imageData.id))
                            commaSaparatedIdList.remove(imageData.id)
                        listOfHappyWord.add(
                            HappinessActivity(
                                "0",
                                "Add Your Own",
                                R.drawable.ic_addyourown,
                                "#FBEECA"
                            )
                        )
                        (getRootView().rvMoodWordList.adapter as WhatMakesYouFeelHappySelectionActivity.HappinessActivitySelectionAdapter).updateLastElement(
                            true
                        )
                        (getRootView().rvMoodWordList.adapter)?.notifyItemChanged(listOfHappyWord.lastIndex)
                    }

                    override fun onCustomButtonClicked() {
                        val binding = DialogAddCustomDataBinding.inflate(layoutInflater)
                        val view = binding.root
                        val customDialog = AlertDialogUtil.createCustomAlertDialog(
                            this@WhatMakesYouFeelHappySelectionActivity,
                            view
                        )
                        customDialog.show()
                        binding.btnSubmit.setOnClickListener {
                            // Blank or whitespace-only input is rejected with a toast and the
                            // dialog stays open.
                            if (binding.edtWord.text.toString().trim().isEmpty()) {
                                this@WhatMakesYouFeelHappySelectionActivity.showToast("Please insert word!")
                            } else {
                                // Replaces the placeholder. For input "  Yoga " the id becomes
                                // "0(Yoga)" and the name "Yoga". The new tile starts unselected
                                // and its id is not added to commaSaparatedIdList until the user
                                // taps it.
                                listOfHappyWord.removeAt(listOfHappyWord.lastIndex)
                                listOfHappyWord.add(
                                    HappinessActivity(
                                        "0(${binding.edtWord.text.toString().trim()})",
                                        binding.edtWord.text.toString().trim(),
                                        R.drawable.ic_walking,
                                        "#FBEECA",
                                        true
                                    )
                                )
                                (getRootView().rvMoodWordList.adapter as WhatMakesYouFeelHappySelectionActivity.HappinessActivitySelectionAdapter).updateLastElement(
                                    false
                                )
                                (getRootView().rvMoodWordList.adapter)?.notifyItemChanged(listOfHappyWord.lastIndex)
                                customDialog.dismiss()
                            }
                        }
                    }

                    // Flips the tile's flag and its id membership together, so the tint and the
                    // submitted ids stay in step. Tapping twice removes the id again.
                    override fun onMoodWordSelected(imageData: HappinessActivity, pos: Int) {
                        imageData.isSelected = !imageData.isSelected
                        if (commaSaparatedIdList.contains(imageData.id)) {
                            commaSaparatedIdList.remove(imageData.id)
                        } else {
                            commaSaparatedIdList.add(imageData.id)
                        }
                        (getRootView().rvMoodWordList.adapter)?.notifyItemChanged(pos)
                        Log.d("TAG", "onMoodWordSelected: ${commaSaparatedIdList}")
                    }
                }, true
            )

        val activity = this
        getRootView().ivClose.setOnClickListener {
            // Closing without saving reports RESULT_CANCELED to the caller.
            setResult(RESULT_CANCELED)
            finish()
        }
        // Status strings drive the screen: "0" shows a progress indicator, "1" stores results into
        // Session and finishes with RESULT_OK, "2" hides progress and toasts the message, and "3"
        // ends the login session. Any other value is ignored.
        userViewModel.whatMakesYouHappyLiveData.observe(this) {
            when (it.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }

                "1" -> {
                    hideProgress()
                    Session.createSession(it.results!!)
                    setResult(RESULT_OK)
                    finish()
                }

                "2" -> {
                    hideProgress()
                    it.message?.let { it1 -> showShortToast(it1) }
                }

                "3" -> {
                    activity.destroyLoginSession(true)
                }

                else -> {
                }
            }
        }

        getRootView().tvContinue.setOnClickListener {
            // Sends the selection in toggle order, e.g. tapping "3", then "1", then the custom
            // "0(Yoga)" sends "3,1,0(Yoga)". An empty selection sends an empty string.
            userViewModel.editWhatMakesYouHappy(commaSaparatedIdList.joinToString(","))
        }
    }

    /**
     * Nothing on this screen reacts to subscription updates.
     */
    override fun subscriptionUpdated() {

    }

    /**
     * Renders each tile with its icon, name, selection tint and an optional cancel badge. Clicks
     * are routed to the listener, and the last position gets special handling while
     * isLastElementIsCustom is set.
     */
    inner class HappinessActivitySelectionAdapter(
        private var list: ArrayList<HappinessActivity>,
        private val moodWordSelectionListener: MoodWordSelectionListener,
        private var isLastElementIsCustom: Boolean
    ) :
        RecyclerView.Adapter<HappinessActivitySelectionAdapter.MoodWordViewHolder>() {
        /**
         * The flag is only read during binding, so callers follow it with notifyItemChanged on the
         * last index, as both swap handlers do.
         */
        fun updateLastElement(isLastElementIsCustom: Boolean) {
            this.isLastElementIsCustom = isLastElementIsCustom
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodWordViewHolder {
            return MoodWordViewHolder(
                RawMoodWordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Each click lambda captures the bound position and looks up list[position] at click time.
         * It therefore acts on whatever item occupies that slot when tapped.
         */
        override fun onBindViewHolder(holder: MoodWordViewHolder, position: Int) {

            Glide.with(holder.itemView.context)
                .load(list[position].image)
                .error(R.drawable.image_placeholder)
                .into(holder.binding.imgMoodWord)

            holder.binding.txtMoodWord.text = list[position].name
            // With the default twelve tiles this branch applies to position 11. An own-added tile
            // there toggles like any other, while the placeholder opens the add dialog.
            if (isLastElementIsCustom && position == list.lastIndex) {
                holder.binding.moodWordView.setOnClickListener {
                    if (list[position].isOwnAdded) {
                        moodWordSelectionListener.onMoodWordSelected(list[position], position)
                    } else {
                        moodWordSelectionListener.onCustomButtonClicked()
                    }
                }
            } else {
                holder.binding.moodWordView.setOnClickListener {
                    moodWordSelectionListener.onMoodWordSelected(list[position], position)
                }
            }
            // Only selected tiles are tinted with their hex colour. Clearing the tint otherwise is
            // needed because recycled holders may carry a previous tile's tint.
            if (list[position].isSelected) {
                holder.binding.imgMoodWord.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(list[position].bgColor)
                )
            } else {
                holder.binding.imgMoodWord.backgroundTintList = null
            }

            // The cancel badge appears only on own-added tiles. Its click hands that item to
            // onCancelButtonClicked, which reverts the slot to the placeholder.
            if (list[position].isOwnAdded) {
                holder.binding.imgMoodCancel.visibility = View.VISIBLE
                holder.binding.imgMoodCancel.setOnClickListener {
                    moodWordSelectionListener.onCancelButtonClicked(list[position])
                }
            } else {
                holder.binding.imgMoodCancel.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Holds the row binding so onBindViewHolder can reach the image, text, container and
         * cancel views directly.
         */
        inner class MoodWordViewHolder(val binding: RawMoodWordBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Callbacks from the adapter to the activity. The empty default bodies let an implementer
     * override only what it needs, although this screen overrides all three.
     */
    interface MoodWordSelectionListener {
        fun onCustomButtonClicked() {}

        fun onMoodWordSelected(imageData: HappinessActivity, pos: Int) {}

        fun onCancelButtonClicked(imageData: HappinessActivity) {}
    }
}
