/*
 * Passes the NavigationType chosen in a navigation control to its host.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.enums.NavigationType

interface NavigationCallback {
    fun onSelect(navigationType: NavigationType)
}
