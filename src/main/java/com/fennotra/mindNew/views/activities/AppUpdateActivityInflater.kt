/*
 * Inflates the update screen's view binding, which AppUpdateActivity passes to BaseActivity as its
 * layout factory.
 */
package com.fennotra.mindNew.views.activities

import android.view.LayoutInflater

import com.fennotra.mind.databinding.ActivityAppUpdateBinding

internal object AppUpdateActivityInflater : (LayoutInflater) -> ActivityAppUpdateBinding {

  override fun invoke(inflater: LayoutInflater): ActivityAppUpdateBinding {
    return ActivityAppUpdateBinding.inflate(inflater);
  }

}
