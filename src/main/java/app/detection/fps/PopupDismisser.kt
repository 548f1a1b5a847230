/*
 * Dismisses a popup window or dialog when it is non-null, and always returns null so a caller can
 * dismiss and clear its reference in one assignment.
 */
package app.detection.fps

import android.app.Dialog
import android.widget.PopupWindow

class PopupDismisser {

    companion object {

        @JvmStatic
        fun <T : PopupWindow> dismissPopup(popupWindow: T?): T? {
            popupWindow?.dismiss()
            return null
        }

        @JvmStatic
        fun <T : Dialog?> dismissDialog(dialog: T?): T? {
            dialog?.dismiss()
            return null
        }
    }

}
