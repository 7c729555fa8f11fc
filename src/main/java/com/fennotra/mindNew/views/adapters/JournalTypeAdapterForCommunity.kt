/*
 * Draws journal-type tabs with the underlined tab layout. Taps report only a position to the
 * listener, and setSelected is what moves the highlight. setSelected leaves exactly one
 * JournalType in the list flagged, then rebinds every tab so the underline shows on that tab
 * alone.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.databinding.ItemFeedTabWithUnderlineBinding
import com.fennotra.mindNew.OnTabSelectedListener
import com.fennotra.mindNew.model.JournalType
import java.util.ArrayList

class JournalTypeAdapterForCommunity(private val list: ArrayList<JournalType>, private val listener: OnTabSelectedListener) :
    RecyclerView.Adapter<JournalTypeAdapterForCommunity.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemFeedTabWithUnderlineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.tvTitle.text = list[position].journal_name

            binding.root.isSelected = list[position].isSelected
            // The click passes the bound position, and the caller is expected to answer with
            // setSelected.
            binding.root.setOnClickListener { listener.onTabSelect(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedTabWithUnderlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setSelected(position: Int) {
        // A repeat tap on the current tab changes nothing and avoids a redraw.
        if (list[position].isSelected)
            return
        for (journalType in list)
            journalType.isSelected = false
        list[position].isSelected = true
        // A full refresh clears the old underline and draws the new one in one pass.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
