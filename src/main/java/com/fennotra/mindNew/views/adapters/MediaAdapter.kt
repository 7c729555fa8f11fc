/*
 * Lists media items, each showing the day and month it was created. Images get a thumbnail loaded
 * from their path. Audio recordings get a microphone picture plus their formatted length. A tap
 * hands the whole item to MediaCallbacks, so the owning screen decides what opening it means.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ItemMediaFileBinding
import com.fennotra.mindNew.model.MediaListModel
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.getTime
import java.util.ArrayList
import java.util.Calendar

class MediaAdapter(
    private val list: ArrayList<MediaListModel>,
    private val listener: MediaCallbacks
) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemMediaFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MediaListModel) {
            // The listener is reset on every bind, so a recycled row always reports its current
            // item.
            binding.root.setOnClickListener {
                listener.onItemClick(item)
            }

            // created_at must be non-null or this throws. The pattern stops at whole seconds, so
            // the fraction digits after them are not read.
            binding.tvTime.text = DateTimeUtils.convertDateFormat(item.created_at!!, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM")
            // File type 1 is an image, 2 is an audio recording
            if (item.nFileType == 1 && item.vMediaPath != null)
                // All disk caching is kept, so the same path scrolled back into view is read from
                // disk rather than downloaded again.
                Glide.with(binding.ivImage.context).load(item.vMediaPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivImage)

            // Audio needs a path too, and an audio item without one falls to the else branch
            // below.
            if (item.nFileType == 2 && item.vMediaPath != null) {
                Glide.with(binding.ivImage.context).load(R.drawable.bg_mic_withbg).diskCacheStrategy(
                    DiskCacheStrategy.ALL).into(binding.ivImage)
                if (item.vDuration != null) {
                    // The stored duration is converted to an Int and formatted by getTime.
                    binding.tvAudioTime.text = getTime(item.vDuration!!.toInt())
                    binding.tvAudioTime.visibility = View.VISIBLE
                } else {
                    // Audio without a duration hides the label rather than showing an empty one.
                    binding.tvAudioTime.visibility = View.GONE
                }
            } else
                binding.tvAudioTime.visibility = View.GONE
        }
    }

    private val cal by lazy { Calendar.getInstance() }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMediaFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
