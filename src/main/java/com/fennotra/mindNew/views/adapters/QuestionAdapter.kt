/*
 * Shows a list of image questions, each with a picture and a name, and tracks which ones are
 * selected. A tap on a row passes that row's item to action.onSelect. The adapter does not change
 * selection itself on a tap. The caller then picks singleSelect or multiSelect, which flip the
 * isSelected flags in the shared list and refresh the changed rows. onBindViewHolder reads those
 * flags to tint each row.
 */
package com.fennotra.mindNew.views.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fennotra.mind.databinding.ItemQuestionImageBinding
import com.fennotra.mindNew.model.ImageData

class QuestionAdapter(private val list: ArrayList<ImageData>, private val action: OnSelectItem) :
    RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {

    var context: Context? = null

    inner class ViewHolder(val binding: ItemQuestionImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rlQueMain.setOnClickListener {
                // layoutPosition is the row's current position, so the item passed matches the row
                // that was tapped.
                action.onSelect(list[layoutPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionAdapter.ViewHolder {
        val binding = ItemQuestionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // onBindViewHolder reads this context for Glide, so a holder must be created before any
        // bind.
        context = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // A selected item is tinted with its own color, but only when that color is not blank.
            // An unselected item is reset to white so that a recycled row keeps no old tint.
            if (item.isSelected){
                val strColor = item.color
                if (!strColor.isNullOrBlank() && strColor.isNotEmpty())
                    view.background.setColorFilter(Color.parseColor(strColor), PorterDuff.Mode.SRC_ATOP)
            }
            else if (!item.isSelected) {
                view.background.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP)
            }

            Glide.with(context!!)
                .load(item.image)
                .into(imgQuestion)

            tvQuestion.text = item.name
        }
    }


    fun singleSelect(question: ImageData) {
        // Only the first selected item found is cleared. If the tapped question was that item, it
        // is cleared here and then flipped back to true below, so tapping it again keeps it
        // selected.
        var prevSelItemPos = -1
        for (item in list) {
            if (item.isSelected) {
                prevSelItemPos = list.indexOf(item)
                break
            }
        }

        if (prevSelItemPos >= 0) {
            list[prevSelItemPos].isSelected = false
            notifyItemChanged(prevSelItemPos)
        }

        question.isSelected = question.isSelected.not()
        notifyItemChanged(list.indexOf(question))
    }

    fun multiSelect(question: ImageData) {
        question.isSelected = question.isSelected.not()
        val index = list.indexOf(question)
        // The row is refreshed only when the question is in the list. Other items keep their
        // flags.
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * Returns true if any item is selected, and false for an empty list.
     */
    fun isSelected(): Boolean {
        for (item in list) {
            if (item.isSelected) return true
        }
        return false
    }

    override fun getItemCount() = list.size
}
