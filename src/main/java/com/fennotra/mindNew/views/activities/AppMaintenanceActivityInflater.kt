/*
 * Inflates the maintenance screen's view binding, which AppMaintenanceActivity hands to
 * BaseActivity to build its layout.
 */
package com.fennotra.mindNew.views.activities

import android.view.LayoutInflater

import com.fennotra.mind.databinding.ActivityAppMaintenanceBinding

internal object AppMaintenanceActivityInflater : (LayoutInflater) -> ActivityAppMaintenanceBinding {

  override fun invoke(inflater: LayoutInflater): ActivityAppMaintenanceBinding {
    return ActivityAppMaintenanceBinding.inflate(inflater);
  }

}
