/*
 * Shows community groups as cards, filling each from a Community: a background drawable from its
 * bg resource id, the name, the post count and a seen marker, with a row tap passed to
 * GroupCallbacks.onSelectGroup. The lock icon and the free-member tag are hidden for every row.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.databinding.RawCommunityBinding
import com.fennotra.mindNew.model.Community

class GroupAdapter(
    private val list: ArrayList<Community>,
    private val listener: GroupCallbacks,
) :
    RecyclerView.Adapter<GroupAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RawCommunityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RawCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imgCommunityBackground.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                list[position].bg
            )
        )
        // The icon is selected only when isSeen is exactly 1; any other value leaves it
        // unselected.
        holder.binding.imgNotification.isSelected = list[position].isSeen == 1
        holder.binding.txtCommunityName.text = list[position].community_name
        holder.binding.txtPostCount.text = list[position].total_post.toString()
        // The lambda looks up list[position] at tap time, using the position captured during this
        // bind.
        holder.itemView.setOnClickListener {
            listener.onSelectGroup(list[position])
        }

        holder.binding.imageLockPrimeM.visibility = View.GONE
        holder.binding.txtFreeMemberTag.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface GroupCallbacks {
        fun onSelectGroup(item: Community)
        fun openSubscriptionScreen()
    }
}
