/*
 * Shows mood words as tiles with a picture and a label, and reports taps to a listener. When
 * isLastElementIsCustom is true, the final entry becomes an add-your-own tile. It gets a fixed add
 * icon on a light grey tint, and its tap calls onCustomButtonClicked instead of selecting a word.
 * Its label still comes from that entry's name. Both listener methods have empty default bodies,
 * so an implementer overrides only the one it needs.
 */
package com.fennotra.mindNew.views.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennotra.mind.R
import com.fennotra.mind.databinding.RawMoodWordBinding
import com.fennotra.mindNew.model.ImageData
import java.util.ArrayList

class MoodWordSelectionAdapter(
    private var list: ArrayList<ImageData>,
    private val moodWordSelectionListener: MoodWordSelectionListener,
    private val isLastElementIsCustom: Boolean
) :
    RecyclerView.Adapter<MoodWordSelectionAdapter.MoodWordViewHolder>() {
    inner class MoodWordViewHolder(val binding: RawMoodWordBinding) : RecyclerView.ViewHolder(binding.root)

    interface MoodWordSelectionListener {
        fun onMoodWordSelected(imageData: ImageData) {}
        fun onCustomButtonClicked() {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodWordViewHolder {
        val binding = RawMoodWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoodWordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoodWordViewHolder, position: Int) {
        // The last item acts as an "add your own" button when enabled
        if (isLastElementIsCustom && position == list.lastIndex){
            // The add-your-own tile skips the image field entirely, even if the entry has one.
            holder.binding.imgMoodWord.setImageResource(R.drawable.ic_addyourown)
            holder.binding.imgMoodWord.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EEEEEE"))
        }

        else if (list[position].image != "") {
            Glide.with(holder.itemView.context).load(list[position].image).error(R.drawable.image_placeholder)
                .into(holder.binding.imgMoodWord)
        } else {
            holder.binding.imgMoodWord.setImageResource(R.drawable.image_placeholder)
        }

        // The label is set for every entry, the custom tile included.
        holder.binding.txtMoodWord.text = list[position].name

        // This repeats the check above so the custom tile gets the custom action rather than a
        // selection.
        if (isLastElementIsCustom && position == list.lastIndex){
            holder.binding.moodWordView.setOnClickListener {
                moodWordSelectionListener.onCustomButtonClicked()
            }
        } else {
            holder.binding.moodWordView.setOnClickListener {
                // The item is read from the list when the tap happens, not when the row is bound.
                moodWordSelectionListener.onMoodWordSelected(list[position])
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
