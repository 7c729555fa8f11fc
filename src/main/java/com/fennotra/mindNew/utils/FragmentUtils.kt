package com.fennotra.mindNew.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /**
     * Swaps the container's content without a back-stack entry, so Back does not return to the
     * previous fragment.
     */
    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) {
        replaceFragment(activity.supportFragmentManager, fragment, containerId)
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        // Tagged by the class's simple name, so two fragments of one class share a tag. commit
        // throws once the activity's state has been saved.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Puts the fragment over the container's current one and records it on the back stack, so
     * popBackStack (or Back) removes it again.
     */
    fun addFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) {
        // The back-stack entry is named after the class, so popBackStack with that name can return
        // to it.
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}
