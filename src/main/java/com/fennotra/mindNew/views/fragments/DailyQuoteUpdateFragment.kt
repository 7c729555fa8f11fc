/*
 * Shows one daily-quote card built from a DailyQuoteUpdateListItem that getInstance stores in the
 * fragment arguments. Item index 1 is laid out with its label on top and no type icon. Every other
 * index shows the icon with the label below. Subscribers see the description on every card, while
 * other users see it only for index 1. The description's text size scales to fit its view.
 */
package com.fennotra.mindNew.views.fragments

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.fennotra.mind.databinding.FragmentDailyQuoteUpdateBinding
import com.fennotra.mindNew.BaseFragment
import com.fennotra.mindNew.Session
import java.io.Serializable

class DailyQuoteUpdateFragment :
    BaseFragment<FragmentDailyQuoteUpdateBinding>(FragmentDailyQuoteUpdateBinding::inflate) {
    private val TAG = "DailyQuoteUpdateFragmen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments or this key are missing, or if the stored value is not this
        // type.
        val dailyQuoteUpdateListItem =
            requireArguments().getSerializable("DailyQuoteUpdateListItem") as DailyQuoteUpdateListItem

        Log.i(TAG, "onViewCreated: $dailyQuoteUpdateListItem")

        rootView.imgBG.setImageDrawable(ContextCompat.getDrawable(requireContext(),dailyQuoteUpdateListItem.bg))
        // Index 1 hides the type icon by clearing its drawable, not by changing its visibility.
        if (dailyQuoteUpdateListItem.index == 1){
            rootView.imgQuoteType.setImageDrawable(null)
            rootView.txtLabelTopInspiration.text = dailyQuoteUpdateListItem.label
            rootView.txtLabelTopInspiration.visibility = View.VISIBLE
            rootView.txtLabelBottom.visibility = View.GONE
        }else{
            rootView.imgQuoteType.setImageDrawable(ContextCompat.getDrawable(requireContext(),dailyQuoteUpdateListItem.labelImg))
            rootView.txtLabelBottom.text = dailyQuoteUpdateListItem.label
            rootView.txtLabelTopInspiration.visibility = View.GONE
            rootView.imgQuoteType.visibility = View.VISIBLE
            rootView.txtLabelBottom.visibility = View.VISIBLE
        }

        // For example, without a subscription, index 1 shows its description and index 2 shows
        // empty text; with a subscription, both show their description.
        rootView.txtDescription.text =  if (Session.isSubscription) dailyQuoteUpdateListItem.description else if (dailyQuoteUpdateListItem.index == 1)  dailyQuoteUpdateListItem.description else ""


        // The description shrinks or grows in 1 dp steps between 10 and 28 dp to fit the view's
        // bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            rootView.txtDescription,
            10,
            28,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
    }

    override fun subscriptionUpdated() {

    }

    /**
     * Serializable so it can travel in the arguments Bundle; bg and labelImg are drawable resource
     * ids passed to ContextCompat.getDrawable.
     */
    data class DailyQuoteUpdateListItem(
        val index: Int,
        val label: String,
        val bg: Int,
        val description: String,
        val labelImg: Int
    ) : Serializable

    /**
     * Builds a new fragment carrying the item under the key that onViewCreated reads. As a member
     * function it needs an existing instance to call it, and it returns a different fragment.
     */
    fun getInstance(dailyQuoteUpdateListItem: DailyQuoteUpdateListItem): DailyQuoteUpdateFragment {

        val fragment = DailyQuoteUpdateFragment()

        val bundle = Bundle()
        bundle.putSerializable("DailyQuoteUpdateListItem", dailyQuoteUpdateListItem)

        fragment.arguments = bundle

        return fragment
    }
}
