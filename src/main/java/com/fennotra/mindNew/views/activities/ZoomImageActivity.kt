/*
 * Shows one image in a zoomable touch view, loaded through loadImage from the string stored under
 * "data" in the intent's "bundle" extra. The back icon calls onBackPressed.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import com.fennotra.mind.databinding.ActivityZoomImageBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.utils.loadImage

class ZoomImageActivity :
    BaseActivity<ActivityZoomImageBinding>(ActivityZoomImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        // If the bundle or its "data" entry is missing, no image is loaded, but the back icon
        // still works.
        intent.getBundleExtra("bundle")?.let { i ->
            i.getString("data", null)?.let {
                rootView.touchImageView.loadImage(it)
            }
        }


        rootView.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun subscriptionUpdated() {

    }
}
