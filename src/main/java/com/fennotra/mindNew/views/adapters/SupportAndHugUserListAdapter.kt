/*
 * Lists the users tied to a support or hug action, each with a name and a round avatar. The photo
 * is loaded only when the user allows its use in the community. An action callback is taken in the
 * constructor and kept with the list. The nested OnSelectItem takes a SupportAndHugsUserList, not
 * the list's element type.
 */
package com.fennotra.mindNew.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennotra.mind.databinding.RawForSupportAndHugUserListBinding
import com.fennotra.mindNew.model.SupportAndHugsUserList
import com.fennotra.mindNew.model.SupportAndHugsUserResModel
import com.fennotra.mindNew.utils.loadCircularImage

class SupportAndHugUserListAdapter(private val list: ArrayList<SupportAndHugsUserResModel>, private val action: OnSelectItem): RecyclerView.Adapter<SupportAndHugUserListAdapter.ViewHolder>() {

    var context: Context? = null
    inner class ViewHolder(val binding: RawForSupportAndHugUserListBinding, ) : RecyclerView.ViewHolder(binding.root){
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RawForSupportAndHugUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val user = list[position]
            userNameSupportHug.text = user.name
            // Only a flag value of exactly 1 loads user.image. Any other value passes an empty
            // source instead. Both branches call the loader so that a recycled row drops its
            // previous user's picture.
            if (user.use_photo_in_community == 1){
                userIconSupportHug.loadCircularImage(user.image)
            }else{
                userIconSupportHug.loadCircularImage("")
            }

        }
    }

    override fun getItemCount()= list.size

    interface OnSelectItem {
        fun onSelect(item: SupportAndHugsUserList)
    }
}
