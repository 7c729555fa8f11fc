/*
 * Shows journal pages as rows, each with a month label above a nested list of that page's posts
 * drawn by FeedSummaryAdapter. isFavPage and hideBottomSection are passed unchanged into every
 * inner adapter. A favourite toggle goes through notifyInnerChange, which changes the flag on the
 * post object itself and then rebinds the page row that holds it.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.databinding.ItemFeedsBinding
import com.fennotra.mindNew.JournalCallbacks
import com.fennotra.mindNew.model.JournalPage
import com.fennotra.mindNew.model.PostDetail
import java.util.ArrayList

class JournalPageAdapter(
    private val list: ArrayList<JournalPage>,
    private val listener: JournalCallbacks,
    private val isFavPage: Boolean = false,
    private val hideBottomSection: Boolean = false
) :
    RecyclerView.Adapter<JournalPageAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemFeedsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: JournalPage) {
            // A fresh inner adapter is built on every bind, so a recycled row never keeps the
            // posts of the page it showed before.
            val adapter = FeedSummaryAdapter(item, item.post, listener, isFavPage, hideBottomSection)
            binding.rvFeedSummary.adapter = adapter
            
            binding.tvDate.text = item.month
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    fun notifyInnerChange(journalPage : JournalPage, postDetail: PostDetail) {
        // Toggle the favourite flag on the post, then rebind the page that holds it
        if (postDetail.isFavourite == 1)
            postDetail.isFavourite = 0
        else
            postDetail.isFavourite = 1

        // indexOf relies on JournalPage equality. An unknown page gives -1, so no row is redrawn
        // even though the flag has already been flipped.
        val index = list.indexOf(journalPage)
        if (index >= 0 && index < list.size) {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
