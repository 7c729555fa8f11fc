/*
 * Inflates the add-journal screen's view binding from a LayoutInflater, exposed as a function
 * object for callers expecting one.
 */
package com.fennotra.mindNew.views.activities

import android.view.LayoutInflater
import com.fennotra.mind.databinding.ActivityAddJournalBinding

internal object AddJournalActivityInflater : (LayoutInflater) -> ActivityAddJournalBinding {

  override fun invoke(inflater: LayoutInflater): ActivityAddJournalBinding {
    return ActivityAddJournalBinding.inflate(inflater);
  }

}
