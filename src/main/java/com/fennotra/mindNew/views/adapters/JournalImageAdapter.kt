/*
 * Shows journal images in a RecyclerView, loading each Media's image with Glide. Taps on an image
 * or its delete button are reported to an ImageClickListener with the Media of that row, and the
 * delete button can be hidden for the whole list.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennotra.mind.databinding.RawJournalImageBinding
import com.fennotra.mindNew.model.Media

class JournalImageAdapter(
    private val list: ArrayList<Media>,
    private val listener: ImageClickListener,
    private val showDeleteButton: Boolean = true
) : RecyclerView.Adapter<JournalImageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RawJournalImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.binding.imgJournal.context)
            .load(list[position].image)
            .into(holder.binding.imgJournal)
        // The flag is fixed for the adapter's life, so hiding the button on each bind keeps every
        // reused row alike.
        if (showDeleteButton.not()) {
            holder.binding.btnRemoveImage.visibility = View.GONE

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: RawJournalImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set once per holder and read layoutPosition at click time, so a reused
         * holder reports the item it currently shows.
         */
        init {
            binding.btnRemoveImage.setOnClickListener {
                listener.onDeleteImageClicked(list[layoutPosition])
            }
            binding.imgJournal.setOnClickListener {
                listener.onImageClicked(list[layoutPosition])
            }
        }
    }

    interface ImageClickListener {
        fun onDeleteImageClicked(item: Media)
        fun onImageClicked(item: Media)
    }

}
