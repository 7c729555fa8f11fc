/*
 * Shows each AvatarBean as a circle-cropped image loaded by Glide. Predefined avatars load from
 * imageName and the others from path. A tap on position 0 calls onChooseImage, and a tap on any
 * other position passes that bean to onSelect.
 */
package com.fennotra.mindNew.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fennotra.mind.databinding.RawAvatarBinding
import com.fennotra.mindNew.model.AvatarBean

class AvatarAdapter(
    private val list: ArrayList<AvatarBean>,
    private val action: OnSelectItem
) : RecyclerView.Adapter<AvatarAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, which runs before any bind, so the non-null assertions in
     * onBindViewHolder find it set.
     */
    var context: Context? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RawAvatarBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        context = viewGroup.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        val binding = holder.binding
        if (bean.isPreDefined) {
            Glide.with(context!!)
                .load(bean.imageName)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)
        } else {
            Glide.with(context!!)
                .load(bean.path)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)
        }
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(val binding: RawAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imgAvatar.setOnClickListener {
                // Position 0 always triggers the choose action, whatever bean is stored there.
                if (layoutPosition == 0) {
                    action.onChooseImage()
                } else {
                    action.onSelect(list[layoutPosition])
                }
            }
        }
    }

    /**
     * Implemented by the caller: one method opens a new image choice, the other receives the
     * tapped avatar.
     */
    interface OnSelectItem {
        fun onChooseImage()
        fun onSelect(item: AvatarBean)
    }
}
