/*
 * Handles the dialog that confirms deleting one audio item from AddJournalActivity. A saved item
 * (non-null id) is deleted through the journal view model, and an unsaved item is only removed
 * locally.
 */
package com.fennotra.mindNew.views.activities

import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.utils.AppDialogListener

import kotlin.Pair

class AddJournalActivityDeleteAudioListener(private val activity: AddJournalActivity, private val item: Media) : AppDialogListener {

  override fun onPositiveButtonClickListener() {
    if (item.id != null) {
      // 2 tags the pending deletion as an audio entry
      activity.deleteMediaPair = Pair(2, item)
      activity.journalViewModel.deleteJournalMedia(item.id.toString())
    } else {
      // The position is read before removal so the adapter can animate that row out and rebind the
      // rows shifted up after it.
      val index = activity.audioList.indexOf(item)
      activity.audioList.remove(item)
      activity.audioAdapter.notifyItemRemoved(index)
      activity.audioAdapter.notifyItemRangeChanged(index, activity.audioAdapter.itemCount)
    }
  }

  override fun onNegativeButtonClickListener() {
  }

}
