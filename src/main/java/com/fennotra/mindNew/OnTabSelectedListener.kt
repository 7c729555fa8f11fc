/*
 * Tells a listener the position of the tab that was just selected.
 */
package com.fennotra.mindNew

interface OnTabSelectedListener {
    fun onTabSelect(position: Int)
}
