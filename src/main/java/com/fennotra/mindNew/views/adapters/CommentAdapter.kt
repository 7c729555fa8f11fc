/*
 * Binds each Comment into a row with like, hug and reply counts, the author's name, an optional
 * photo and a reformatted timestamp. Every button click is forwarded to CommentCallbacks with the
 * row's comment. Each row gets a nested CommentReplyAdapter whose delete callback reports the
 * parent comment together with the reply. The delete option appears only on the current user's own
 * comments, and notifyChange redraws one row after the caller changes a comment in place.
 */
package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennotra.mind.databinding.ItemCommentBinding
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.Comment
import com.fennotra.mindNew.model.ReplyCommentDetail
import com.fennotra.mindNew.utils.DateTimeUtils
import com.fennotra.mindNew.utils.loadCircularImage

class CommentAdapter(
    private val commentList:ArrayList< Comment>,
    private val listener: CommentCallbacks
) :
    RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(commentList[position])
    }

    override fun getItemCount(): Int = commentList.size
    /**
     * indexOf uses equals and returns -1 when the comment is absent, so an unknown comment
     * triggers no redraw.
     */
    fun notifyChange(item: Comment) {
        val index = commentList.indexOf(item)
        if (index >= 0 && index < commentList.size) {
            notifyItemChanged(index)
        }
    }

    inner class ViewHolder(private val binding: ItemCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Comment) {
            item.apply {
                // Only isLike equal to 1 counts as liked; it drives both the selected state and
                // the "Supporting" label.
                binding.btnSupport.isSelected = isLike == 1
                // With a null reply list the whole expression is null, and the count text is
                // cleared.
                binding.tvCommentCount.text = reply_comment_detail?.size?.toString()
                binding.txtSupport.text = if (isLike == 1) "Supporting" else "Support"
                binding.tvLikeCount.text = total_like.toString()
                // The photo is shown only when the author's flag is 1; otherwise an empty URL is
                // loaded instead.
                if (user_detail?.use_photo_in_community == 1) {
                    binding.userImage.loadCircularImage(
                        imageUrl = user_detail?.user_image,
                    )
                } else {
                    binding.userImage.loadCircularImage(
                        imageUrl = ""
                    )
                }

                // The input pattern stops at whole seconds, so the fraction digits after them are
                // not read.
                binding.time.text = DateTimeUtils.convertDateFormat(
                    this.created_at,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "hh:mm a, dd MMM,yyyy"
                )
                // Listeners are set again on every bind, so a recycled holder reports its current
                // comment and not an earlier one.
                binding.btnComment.setOnClickListener {
                    listener.onReplyComment(this)
                }
                binding.btnSupport.setOnClickListener {
                    listener.likeComment(this)
                }
                binding.btnHug.setOnClickListener {
                    listener.hugComment(this)
                }
                if (user_detail?.id == Session.user?.id) {
                    binding.userText.text = this.user_detail?.name
                } else {
                    binding.userText.text = this.user_detail?.name
                }
                binding.post.text = comment
                binding.txtHugCount.text = total_hug.toString()
                // Compares the string form, so only a value that prints exactly as "1" marks the
                // hug button as selected.
                binding.btnHug.isSelected = isHug.toString() == "1"
                binding.viewSupport.setOnClickListener {
                    listener.onSupportUser(this)
                }
                binding.viewHugs.setOnClickListener {
                    listener.onHugUser(this)
                }
                // Both branches attach a fresh adapter, so a recycled row never keeps the replies
                // of the comment it showed before.
                if (!reply_comment_detail.isNullOrEmpty()) {
                    binding.rvReplies.adapter =
                        CommentReplyAdapter(reply_comment_detail!!, object :
                            ReplyCallbacks {
                            override fun onDeleteReply(i: ReplyCommentDetail) {
                                // this@apply is the Comment being bound, not the anonymous
                                // callback object, so the parent comment goes out with the deleted
                                // reply.
                                listener.deleteReply(this@apply, i)
                            }
                        })
                } else {
                    binding.rvReplies.adapter =
                        CommentReplyAdapter(arrayListOf(), object : ReplyCallbacks {
                            override fun onDeleteReply(i: ReplyCommentDetail) {
                                listener.deleteReply(this@apply, i)
                            }
                        })
                }
                // If both ids are null they compare equal, and the delete option is shown.
                val isUser = Session.user?.id == user_detail?.id
                if (isUser) {
                    binding.tvDeleteComment.visibility = View.VISIBLE
                    binding.tvDeleteComment.setOnClickListener {
                        listener.deleteComment(this)
                    }
                } else {
                    binding.tvDeleteComment.visibility = View.GONE
                }
            }
        }
    }
}
