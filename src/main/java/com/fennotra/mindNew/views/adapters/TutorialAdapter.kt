/*
 * Pages through tutorial images, one page per drawable resource id in the list. instantiateItem
 * inflates a page, loads its image with Glide, adds the page to the pager and returns the page
 * view as its key. isViewFromObject and destroyItem rely on that key being the same view.
 */
package com.fennotra.mindNew.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.fennotra.mind.R

class TutorialAdapter(val list: ArrayList<Int>) : PagerAdapter() {
    var context: Context? = null
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        context = collection.context
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.item_tutorial_new, collection, false) as ViewGroup
        val tutorialIv = layout.findViewById<ImageView>(R.id.ivTutorial)
        // clearOnDetach lets Glide clear this request when the image view is detached from its
        // window.
        Glide.with(context!!).load(list[position]).into(tutorialIv).clearOnDetach()
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity holds because instantiateItem returns the inflated page itself as the key.
        return view === `object`
    }
}
