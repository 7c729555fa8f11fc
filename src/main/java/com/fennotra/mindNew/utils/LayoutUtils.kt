package com.fennotra.mindNew.utils

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object LayoutUtils {

    /**
     * Stretches a shown bottom sheet to the screen height and opens it fully expanded. Must run
     * from the dialog's show listener, when the sheet view exists.
     */
    fun setupFullHeight(activity: Activity, bottomSheetDialog: BottomSheetDialog) {
        // The sheet is the material library's design_bottom_sheet frame. If it does not exist yet,
        // nothing changes.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = DisplayUtils.getDisplayHeight(activity)
        bottomSheet.layoutParams = layoutParams
        // Expanded at once, so the sheet does not stop at its peek height first.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
