package com.fennotra.mindNew.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennotra.mind.R
import com.fennotra.mind.databinding.ItemSubscriptionBinding
import com.fennotra.mindNew.model.SubscriptionBean

/**
 * Shows subscription plans from a list the caller owns. Nothing here changes isSelected, so
 * whoever owns the list must update it and notify the adapter. The selected plan gets a green
 * frame and its free-trial line. Every other plan gets a white frame and has the trial line
 * hidden.
 */
class SubscriptionPlanAdapter(val listOfSubscription : ArrayList<SubscriptionBean>) :
    RecyclerView.Adapter<SubscriptionPlanAdapter.ViewHolder>() {



    inner class ViewHolder(val binding: ItemSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemSubscriptionBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {

            val data = listOfSubscription[position]
            // Both branches set the background and visibility, so a recycled row never keeps the
            // state of its previous plan.
            if(data.isSelected){
                frame.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_subscription_green)
                txtFreeTrialPeriod.visibility = View.VISIBLE
            }else{
                frame.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_subscription_white_btn)
                txtFreeTrialPeriod.visibility = View.GONE
            }
            tvAmountPay.text = data.title
            // The text is set even when the line is hidden. For example, trialDays 7 gives "7 Days
            // Free Trial!".
            txtFreeTrialPeriod.text = data.trialDays.toString()+" Days Free Trial!"
            tvYearly.text = data.description

        }
    }

    override fun getItemCount() = listOfSubscription.size
}
