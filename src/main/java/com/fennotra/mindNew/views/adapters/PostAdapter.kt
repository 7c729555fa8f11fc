/*
 * Renders community posts, picking one of two row layouts by authorship and filling each row with
 * text, image, counts, support and hug state, flags and a formatted time. Every button hands the
 * item to CommunityPostCallback instead of changing state locally. The caller then feeds the
 * updated post back through updateItem, which replaces or removes the row with the same id.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ItemPostBinding
import com.fennotra.mind.databinding.ItemUserPostBinding
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.enums.COMMUNITY_POSTS
import com.fennotra.mindNew.model.CommunityPost
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.loadCircularImage
import com.fennotra.mindNew.utils.loadImage

/**
 * Rows come in two view types: 0 for posts whose author id matches Session.user?.id, 1 for everyone
 * else's.
 */
class PostAdapter(
    val list: ArrayList<CommunityPost>, private val listener: CommunityPostCallback, private val type: COMMUNITY_POSTS
) : RecyclerView.Adapter<PostAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type chosen in getItemViewType selects the binding class, and bind later tells
        // the two apart by that class alone.
        val binding = if(viewType==0) ItemUserPostBinding.inflate(   // current user's own post
            LayoutInflater.from(parent.context), parent, false
        ) else ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemViewType(position: Int): Int {
        return if(list[position].user_detail?.id==Session.user?.id) 0 else 1
    }


    /**
     * The holder keeps the binding only as ViewBinding, since one holder class serves both row
     * layouts.
     */
    inner class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommunityPost) {
            if (binding is ItemUserPostBinding) {  // current user's own post

                // When use_photo_in_community is 1 the author's image is loaded; any other value
                // shows the placeholder drawable.
                loadCircularImage(
                    binding.userIcon,
                    if(item.user_detail.use_photo_in_community==1) item.user_detail.user_image else R.drawable.image_placeholder
                )
                binding.userName.text = item.user_detail.name

                // Rows are recycled, so visibility is set in both branches; otherwise a text-only
                // post could keep an image container left visible by an earlier row.
                if (item.image.isNullOrEmpty()) binding.postImageView.visibility = View.GONE
                else {
                    binding.postImageView.visibility = View.VISIBLE
                    loadImage(
                        binding.ivPost, item.image
                    )
                }

                binding.userTxt.text = item.post
                binding.tvLikeCount.text = "${item.total_like}"
                // isLike, isHug, isTriggerWarning and whoCanReply are compared as the string "1",
                // while isReport further down is compared as the Int 1.
                binding.btnSupport.isSelected = item.isLike == "1"
                binding.txtSupport.text = if (item.isLike == "1") "Supporting" else "Support"
                binding.tvCommentCount.text = "${item.total_comment}"
                binding.txtHugCount.text = "${item.total_hug}"
                binding.btnHug.isSelected = item.isHug == "1"
                binding.btnTriggerWarning.visibility = if (item.isTriggerWarning == "1") View.VISIBLE else View.GONE
                binding.btnNoAdvise.visibility = if (item.whoCanReply == "1") View.VISIBLE else View.GONE

                binding.tvTime.text =
                    DateTimeUtils.convertDateFormat(item.created_at, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a, dd MMM,yyyy")

                // Listeners are set again on every bind, which replaces the previous ones, so a
                // recycled row always acts on the post it now shows.
                binding.btnHug.setOnClickListener { listener.onHugPost(item) }
                binding.btnComment.setOnClickListener { listener.onCommentPost(item) }
                binding.btnSupport.setOnClickListener { listener.onSupportPost(item) }
                // On the user's own post the more-options button is wired to deletion; other
                // users' posts get a report button instead.
                binding.btnMoreOptions.setOnClickListener { listener.onDeletePost(item) }
                binding.root.setOnClickListener { listener.onCommentPost(item) }

                binding.viewSupport.setOnClickListener { listener.onSupportUser(item) }
                binding.viewHugs.setOnClickListener { listener.onHugUser(item) }

            } else {   // another user's post

                // This branch only ever sees ItemPostBinding, because onCreateViewHolder inflates
                // no other layout for view type 1.
                binding as ItemPostBinding
                binding.btnTriggerWarning.visibility = if (item.isTriggerWarning == "1") View.VISIBLE else View.GONE
                binding.btnNoAdvise.visibility = if (item.whoCanReply == "1") View.VISIBLE else View.GONE

                loadCircularImage(
                    binding.userImage,
                    if(item.user_detail.use_photo_in_community==1) item.user_detail.user_image else R.drawable.image_placeholder
                )
                binding.userText.text = item.user_detail.name

                if (item.image.isNullOrEmpty()) binding.postImageView.visibility = View.GONE
                else {
                    binding.postImageView.visibility = View.VISIBLE
                    loadImage(
                        binding.ivPost, item.image
                    )
                }

                // The report button and the "reported" marker are mutually exclusive, and both are
                // set on every bind so a recycled row doesn't keep the wrong one.
                if (item.isReport == 1) {
                    binding.btnReport.visibility = View.GONE
                    binding.btnPostReported.visibility = View.VISIBLE
                } else {
                    binding.btnReport.visibility = View.VISIBLE
                    binding.btnPostReported.visibility = View.GONE
                }

                binding.post.text = item.post
                binding.tvLikeCount.text = "${item.total_like}"
                binding.tvCommentCount.text = "${item.total_comment}"

                binding.btnSupport.isSelected = item.isLike == "1"
                binding.txtSupport.text = if (item.isLike == "1") "Supporting" else "Support"

                binding.txtHugCount.text = "${item.total_hug}"
                binding.btnHug.isSelected = item.isHug == "1"

                binding.time.text =
                    DateTimeUtils.convertDateFormat(item.created_at, "yyyy-MM-dd'T'HH:mm:ss",
                        "hh:mm a, dd MMM,yyyy")

                binding.btnHug.setOnClickListener {
                    listener.onHugPost(item)
                }

                binding.btnComment.setOnClickListener {
                    listener.onCommentPost(item)
                }

                binding.btnSupport.setOnClickListener {
                    listener.onSupportPost(item)
                }

                binding.btnReport.setOnClickListener {
                    // The button view is passed along with the post so the callback can work
                    // relative to that view.
                    listener.onReportUser(item, binding.btnReport)
                }

                binding.root.setOnClickListener {
                    listener.onCommentPost(item)
                }

                binding.viewSupport.setOnClickListener {
                    listener.onSupportUser(item)
                }

                binding.viewHugs.setOnClickListener {
                    listener.onHugUser(item)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Finds the first post with the same id, removes it, and either leaves it out or puts the new
     * copy back at the same index. For example, with ids [5, 7, 9] and an item of id 7, index is
     * 1: if delete is set, row 1 is removed; otherwise row 1 is replaced and rebound. A null item
     * or an unknown id leaves the list unchanged.
     */
    fun updateItem(item: CommunityPost?) {
        if (item == null) return
        var index = -1
        for (itemX in list) {
            if (itemX.id == item.id) {
                index = list.indexOf(itemX)
                break
            }
        }
        if (index < 0) return

        // Removing first and re-adding at the same index keeps the position stable, so only one
        // notify call is needed in either case.
        list.removeAt(index)

        if (item.delete) {
            notifyItemRemoved(index)
        } else {
            list.add(index, item)
            notifyItemChanged(index)
        }
    }
}
