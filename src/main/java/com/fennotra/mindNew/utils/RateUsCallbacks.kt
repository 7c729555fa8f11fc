/*
 * Callback interface whose implementer receives a rating as an Int.
 */
package com.fennotra.mindNew.utils

interface RateUsCallbacks {
    fun rate(value: Int)
}
