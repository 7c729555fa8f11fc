/*
 * Holds one activity option with a mutable selection flag, initially unselected.
 */
package com.fennotra.mindNew.model

class HappinessActivity(
    val id: String,
    val name: String,
    val image: Int,
    val bgColor: String,
    val isOwnAdded: Boolean = false
) {
    var isSelected: Boolean = false
}
