/*
 * Supplies three ViewPager2 pages, each a PostsFragment built from the same id and community name,
 * with the page position passed as a string ("0", "1" or "2").
 */
package com.fennotra.mindNew.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fennotra.mindNew.views.fragments.PostsFragment

class PostPagerAdapter(
    fragment: FragmentManager, lifecycle: Lifecycle
    , private val id: String
    , private val communityName:String
) : FragmentStateAdapter(fragment, lifecycle) {

        override fun getItemCount(): Int {
            // The page count is fixed and must match the positions that PostsFragment understands.
            return 3
        }
        override fun createFragment(position: Int): Fragment {
            return PostsFragment.newInstance(id, position.toString(), communityName)
        }
    }
