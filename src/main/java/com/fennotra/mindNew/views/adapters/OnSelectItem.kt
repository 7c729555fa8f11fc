/*
 * Single callback that passes a chosen ImageData item to its listener.
 */
package com.fennotra.mindNew.views.adapters

import com.fennotra.mindNew.model.ImageData

interface OnSelectItem {
    fun onSelect(item:ImageData)
}
