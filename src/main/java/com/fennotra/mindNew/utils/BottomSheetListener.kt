/*
 * Declares two no-argument callbacks, sessionExpire and bottomSheetClosed, for an implementer to
 * provide.
 */
package com.fennotra.mindNew.utils

interface BottomSheetListener {
    fun sessionExpire()
    fun bottomSheetClosed()
}
