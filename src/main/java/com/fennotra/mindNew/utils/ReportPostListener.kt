/*
 * Callback interface notified, without arguments, when reportPost is called.
 */
package com.fennotra.mindNew.utils

interface ReportPostListener {
    fun reportPost()
}
