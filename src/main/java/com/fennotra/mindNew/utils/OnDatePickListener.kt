/*
 * Callback interface that hands a picked date to its implementer as text.
 */
package com.fennotra.mindNew.utils

interface OnDatePickListener {
    fun onDatePickListener( date : String)
}
