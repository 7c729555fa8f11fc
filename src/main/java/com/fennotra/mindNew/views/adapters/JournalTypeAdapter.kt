/*
 * Draws a row of journal-type tabs. A tap only reports its position to the listener. The highlight
 * moves when the caller then calls setSelected, which clears every flag, marks the chosen tab and
 * redraws the row. The selected state is stored on the JournalType objects in the list passed in.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.databinding.ItemFeedTabBinding
import com.fennotra.mindNew.OnTabSelectedListener
import com.fennotra.mindNew.model.JournalType
import java.util.ArrayList

class JournalTypeAdapter(private val list: ArrayList<JournalType>, private val listener: OnTabSelectedListener) :
    RecyclerView.Adapter<JournalTypeAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemFeedTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.tvTitle.text = list[position].journal_name

            binding.root.isSelected = list[position].isSelected
            // The position is captured when the row is bound. It stays correct because selection
            // changes redraw every row and never move items.
            binding.root.setOnClickListener { listener.onTabSelect(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setSelected(position: Int) {
        // Tapping the tab that is already selected returns here and skips the redraw.
        if (list[position].isSelected)
            return
        for (journalType in list)
            journalType.isSelected = false
        list[position].isSelected = true
        // Two rows change at once, the old tab and the new one, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
