/*
 * Callback interface; implementers must override both the positive and negative click handlers.
 */
package com.fennotra.mindNew.utils

interface AppDialogListener {
    fun onPositiveButtonClickListener()
    fun onNegativeButtonClickListener()
}
