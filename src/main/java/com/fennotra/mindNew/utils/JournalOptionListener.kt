package com.fennotra.mindNew.utils

/**
 * Receives the choice made in the edit/delete journal dialog.
 */
interface JournalOptionListener {
    fun onEdit()
    fun onDelete()
}
