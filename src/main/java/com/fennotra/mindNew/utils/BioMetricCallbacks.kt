/*
 * Declares a single callback that BioMetricUtils calls when the keyguard is not secure.
 */
package com.fennotra.mindNew.utils

interface BioMetricCallbacks {
    fun lockNotSet()
}
