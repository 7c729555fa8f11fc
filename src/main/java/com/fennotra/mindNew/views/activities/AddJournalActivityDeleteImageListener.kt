/*
 * Handles the dialog that confirms deleting one image from AddJournalActivity. A saved image
 * (non-null id) is deleted through the journal view model, and an unsaved image is removed locally
 * before the lock button is updated.
 */
package com.fennotra.mindNew.views.activities

import android.view.View

import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.Media
import com.fennotra.mindNew.utils.AppDialogListener

import kotlin.Pair

class AddJournalActivityDeleteImageListener(private val activity: AddJournalActivity, private val item: Media) : AppDialogListener {

  override fun onPositiveButtonClickListener() {
    if (item.id != null) {
      // 1 tags the pending deletion as an image entry
      activity.deleteMediaPair = Pair(1, item)
      activity.journalViewModel.deleteJournalMedia(item.id.toString())
    } else {
      val index = activity.imageList.indexOf(item)
      activity.imageList.remove(item)
      activity.imageAdapter.notifyItemRemoved(index)
      activity.imageAdapter.notifyItemRangeChanged(index, activity.imageAdapter.itemCount)
      // Subscribers never see the lock button, and others see it while any image remains: one left
      // shows it, zero hides it.
      if (Session.isSubscription()) {
        activity.rootView.btnLockImage.visibility = View.GONE
      } else {
        if (activity.imageList.size >= 1) {
          activity.rootView.btnLockImage.visibility = View.VISIBLE
        } else {
          activity.rootView.btnLockImage.visibility = View.GONE
        }
      }
    }
  }

  override fun onNegativeButtonClickListener() {
  }

}
