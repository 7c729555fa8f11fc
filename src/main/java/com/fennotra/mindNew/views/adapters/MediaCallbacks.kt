/*
 * Lets the owner of MediaAdapter react when a media item is tapped.
 */
package com.fennotra.mindNew.views.adapters

import com.fennotra.mindNew.model.MediaListModel

interface MediaCallbacks {
    fun onItemClick(item: MediaListModel)
}
