/*
 * Gives a ViewPager2 one page fragment per journal type. The page count follows the list size, and
 * each page learns its type only through the id.
 */
package com.fennotra.mindNew.views.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennotra.mindNew.model.JournalType
import com.fennotra.mindNew.views.fragments.JournalPageFragment
import java.util.ArrayList

class JournalPagerAdapter(fragment: Fragment, private val list: ArrayList<JournalType>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size

    /**
     * Each page fragment is given only the id of its journal type.
     */
    override fun createFragment(position: Int): Fragment = JournalPageFragment(list[position].id)
}
