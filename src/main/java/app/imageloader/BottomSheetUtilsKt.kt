/*
 * Helpers for Material bottom sheet dialogs: one sets light or dark system bar icons on a
 * fragment's dialog window, the other makes a dialog open fully expanded and stay fixed there.
 */
package app.imageloader

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sets the system bars' appearance to light or dark given the parameter values
 */
fun BottomSheetDialogFragment.setSystemBarsLight(lightStatusBar: Boolean = false, lightNavbar: Boolean = true) {
    (dialog as? BottomSheetDialog)?.window?.let {
        // Does nothing when the fragment's dialog is not a BottomSheetDialog or its window is
        // null.
        WindowInsetsControllerCompat(it, it.decorView).run {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavbar
        }
    }
}

fun Dialog.applyBottomSheetOnShow() {
    (this as? BottomSheetDialog)?.setOnShowListener { dialogInterface: DialogInterface ->
        (dialogInterface as? BottomSheetDialog)?.behavior?.run<BottomSheetBehavior<FrameLayout>, Unit> {
            // Set inside the show listener, so the sheet opens straight to expanded and the user
            // cannot drag, collapse or hide it.
            isHideable = false
            skipCollapsed = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
