/*
 * Shows the maintenance screen from its binding alone. It adds nothing to the base creation step
 * and ignores subscription updates.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle

import com.fennotra.mind.databinding.ActivityAppMaintenanceBinding
import com.fennotra.mindNew.BaseActivity

class AppMaintenanceActivity : BaseActivity<ActivityAppMaintenanceBinding>(AppMaintenanceActivityInflater) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState);
  }

  override fun subscriptionUpdated() {
  }
}
