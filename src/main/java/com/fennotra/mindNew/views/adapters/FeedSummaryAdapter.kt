/*
 * Renders journal entries as cards in a RecyclerView and routes every tap to JournalCallbacks with
 * the entry and the optional JournalPage, which is null when none was given. Each bind sets the
 * image, audio button, prompt heading, formatted date, mood line and favourite state from the
 * PostDetail. Two constructor flags decide the bottom section: isFavPage swaps the action buttons
 * for a favourite toggle, and hideBottomSection, checked afterwards, hides both.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ItemFeedSummaryBinding
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.loadImage

class FeedSummaryAdapter(
    private val journalPage: JournalPage? = null,
    private val list: ArrayList<PostDetail>,
    private val listener: JournalCallbacks,
    private val isFavPage: Boolean = false,
    private val hideBottomSection: Boolean = false
) : RecyclerView.Adapter<FeedSummaryAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemFeedSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PostDetail) {
            with(binding)
            {
                btnEditEntry.setOnClickListener {
                    listener.onEdit(journalPage, item)
                }
                btnDeleteEntry.setOnClickListener {
                    listener.onDelete(journalPage, item)
                }
                btnShareEntry.setOnClickListener {
                    listener.onShare(journalPage, item)
                }
                btnShareEntryToCommunity.setOnClickListener {
                    listener.onShareToCommunity(journalPage, item)
                }

                // Taps on the row outside the buttons open the entry through openJournal.
                root.setOnClickListener {
                    listener.openJournal(journalPage, item)
                }
                ivFav.setOnClickListener {
                    listener.addFav(journalPage, item)
                }
                if (item.image.isNullOrEmpty()) {
                    imgEntry.visibility = View.GONE
                } else {
                    imgEntry.visibility = View.VISIBLE
                    // Only the first image is loaded; the !! follows the isNullOrEmpty check, so
                    // here the list is non-null and has at least one element.
                    imgEntry.loadImage(item.image!![0].image)
                }

                // Audio only decides whether the button shows; this adapter attaches no click
                // listener to it.
                if (item.audio.isNullOrEmpty()) {
                    btnAudio.visibility = View.GONE
                } else {
                    btnAudio.visibility = View.VISIBLE
                }

                tvContent.text = item.post

                if (item.journal_prompts.isNullOrEmpty())
                    tvheading.visibility = View.GONE
                else {
                    tvheading.visibility = View.VISIBLE
                    tvheading.text = item.journal_prompts
                }

                // This pattern uses "HH", a 24-hour field, for the server hour, like the "HH"
                // used for reply times; the fraction digits after the seconds are not read.
                ivDate.text =
                    DateTimeUtils.convertDateFormat(
                        item.created_at,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "hh:mm a, EEEE, MMMM dd,yyyy"
                    )
                // Only isFavourite == 1 counts as a favourite; the same flag also drives
                // imgFavUnFav below, and both icons call addFav.
                ivFav.isSelected = item.isFavourite == 1
                txtFeelMood.text = "I am feeling " + item.mood_board_word_name + "!"
                // Ids are matched as strings, so "0" and "1" both give the great face and "3"
                // gives meh; any other value, such as "6", "01" or null, hides both the mood text
                // and the image. Nothing in bind sets these views back to VISIBLE.
                when (item.mood_board_emotion_id) {
                    "0" -> imgMood.setImageResource(R.drawable.imogi_feeling_great)
                    "1" -> imgMood.setImageResource(R.drawable.imogi_feeling_great)
                    "2" -> imgMood.setImageResource(R.drawable.imogi_feeling_good)
                    "3" -> imgMood.setImageResource(R.drawable.imogi_feeling_meh)
                    "4" -> imgMood.setImageResource(R.drawable.imogi_feeling_notgood)
                    "5" -> imgMood.setImageResource(R.drawable.imogi_feeling_terrible)

                    else -> {
                        txtFeelMood.visibility = View.GONE
                        imgMood.visibility = View.GONE
                    }
                }

                imgFavUnFav.isSelected = item.isFavourite == 1
                imgFavUnFav.setOnClickListener {
                    listener.addFav(journalPage, item)
                }

                if (isFavPage) {
                    imgFavUnFav.visibility = View.VISIBLE
                    sectionActionButtons.visibility = View.GONE
                } else {
                    imgFavUnFav.visibility = View.GONE
                    sectionActionButtons.visibility = View.VISIBLE
                }

                // This check runs after isFavPage, so it overrides it: with isFavPage true and
                // hideBottomSection true, neither the toggle nor the action buttons are visible.
                if (hideBottomSection) {
                    imgFavUnFav.visibility = View.GONE
                    sectionActionButtons.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedSummaryBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders marked non-recyclable are not returned to RecyclerView's shared pool, so views
        // hidden for one entry, such as the mood line, are not handed to a different entry's row.
        holder.setIsRecyclable(false)
        val currItem = list[position]
        holder.bind(currItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
