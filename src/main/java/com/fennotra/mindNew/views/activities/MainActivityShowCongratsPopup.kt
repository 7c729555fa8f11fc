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
