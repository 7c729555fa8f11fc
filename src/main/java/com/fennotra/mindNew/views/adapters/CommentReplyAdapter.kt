/*
 * Binds each ReplyCommentDetail to an item_comment_reply row, choosing between an author view and
 * a viewer view by comparing the session user's id with the reply's user_detail id. In the author
 * view the delete label is shown and its tap is handed to ReplyCallbacks.onDeleteReply with that
 * reply; in the viewer view the label is hidden. Rows read the list by position, so changes to
 * that list appear only after the adapter is notified.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennotra.mind.databinding.ItemCommentReplyBinding
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.ReplyCommentDetail
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.loadCircularImage

class CommentReplyAdapter(private val list: ArrayList<ReplyCommentDetail>,private val listener:ReplyCallbacks): RecyclerView.Adapter<CommentReplyAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemCommentReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : ReplyCommentDetail){
            with(binding){

                // Only the author of a reply may delete it
                if (Session.getUser()?.id == item.user_detail?.id) {
                    // Both ids are nullable, so a missing session user and a missing user_detail
                    // compare equal (null == null) and take this author branch.
                    binding.userText.text = "You replied..."
                    binding.tvDeleteComment.visibility = View.VISIBLE
                    binding.tvDeleteComment.setOnClickListener {
                        listener.onDeleteReply(item)
                    }
                } else {
                    // A null user_detail or name is rendered by the string template as "null
                    // replied...".
                    binding.userText.text = "${item.user_detail?.name} replied..."
                    binding.tvDeleteComment.visibility = View.GONE
                }
                // The input pattern stops at whole seconds; the fraction digits after them are
                // not read.
                tvTime.text =
                    DateTimeUtils.convertDateFormat(item.created_at, "yyyy-MM-dd'T'HH:mm:ss",
                    "hh:mm a, dd MMM,yyyy")
                userTxt.text = item.reply_comment

                // Only a value of exactly 1 shows the author's photo; 0, any other number or a
                // null user_detail passes an empty string instead.
                if (item.user_detail?.use_photo_in_community == 1)
                    ivUser.loadCircularImage(item.user_detail?.user_image)
                else
                    ivUser.loadCircularImage("")
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currItem = list[position]
        holder.bind(currItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
