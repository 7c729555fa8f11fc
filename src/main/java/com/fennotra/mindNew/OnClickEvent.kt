/*
 * Single-method listener for a click event that carries no arguments.
 */
package com.fennotra.mindNew

interface OnClickEvent {
    fun onClick()
}
