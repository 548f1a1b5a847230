/*
 * Prepares a bottom sheet for typing: the dialog window is set not to adjust for the keyboard, a
 * KeyboardPaddingListener is built for the activity and view, and a later step shows the keyboard
 * and expands the sheet.
 */
package app.inputsheet

import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.imageloader.KeyboardPaddingListener
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.presentation.utils.showIme
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BaseBottomSheetFragment.showKeyboardAndFocus(view: View) {
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    activity?.let {
        KeyboardPaddingListener(it, view, 0)
    }
    // Posting defers that step until the current message on this thread has finished.
    Handler().post {
        scrollAfterKeyboard(view)
    }
}

private fun BaseBottomSheetFragment.scrollAfterKeyboard(view: View) {
    activity?.showIme {
        expandBottomSheet(view)
    }
}

/**
 * The view must sit directly inside the sheet view, which must sit directly in a
 * CoordinatorLayout; otherwise a cast or BottomSheetBehavior.from throws.
 */
private fun expandBottomSheet(view: View) {
    val coordinatorLayout = view.parent.parent as CoordinatorLayout
    val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    coordinatorLayout.parent.requestLayout()
}
