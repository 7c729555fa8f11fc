/*
 * Finishes AddJournalActivity whether the bottom sheet reports an expired session or is closed.
 */
package com.fennotra.mindNew.views.activities

import com.fennotra.mindNew.utils.BottomSheetListener

class AddJournalActivitySheetListener(private val activity: AddJournalActivity) : BottomSheetListener {

  override fun sessionExpire() {
    activity.finish()
  }

  override fun bottomSheetClosed() {
    activity.finish()
  }

}
