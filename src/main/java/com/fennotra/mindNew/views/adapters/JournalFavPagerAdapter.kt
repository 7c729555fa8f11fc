/*
 * Supplies a ViewPager2 with one JournalPageFragment per JournalType in the list, built from that
 * type's id and a true flag; the page count follows the list size.
 */
package com.fennotra.mindNew.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennotra.mindNew.model.JournalType
import com.fennotra.mindNew.views.fragments.JournalPageFragment

class JournalFavPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val list: ArrayList<JournalType>,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return JournalPageFragment(list[position].id, true)
    }
}
