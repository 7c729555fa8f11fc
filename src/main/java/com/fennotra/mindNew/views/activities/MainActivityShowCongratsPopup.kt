package com.fennotra.mindNew.views.activities

import androidx.fragment.app.Fragment
import com.fennotra.mindNew.views.fragments.MenuHomeFragment
import kotlinx.coroutines.delay

internal suspend fun MainActivity.showCongratsPopup(currentFragment: Fragment) {
    // Waits 200 ms first; the cast throws ClassCastException if the fragment is not a
    // MenuHomeFragment.
    delay(200)
    this.showPopup(currentFragment as MenuHomeFragment, 0)
}

internal suspend fun showCongratsHomeTask(activity: MainActivity, currentFragment: Fragment) =
    activity.showCongratsPopup(currentFragment)

/**
 * Called right after home was selected: the pending fragment switch is run first, so the popup
 * goes to the home fragment now shown.
 */
internal suspend fun showCongratsHomeSwitchTask(activity: MainActivity) {
    activity.supportFragmentManager.executePendingTransactions()
    activity.showCongratsPopup(
        activity.supportFragmentManager.findFragmentById(activity.rootView.homeFragmentContainer.id)!!
    )
}
