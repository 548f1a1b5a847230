/*
 * Ignores clicks that come within throttleMillis of the last accepted one. The elapsed-realtime
 * clock is used, so changes to the wall clock don't matter.
 */
package app.ui.utils

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(threshold: Int, onCLick: (View) -> Unit) : View.OnClickListener {

    var throttleMillis: Int = threshold
    val clickListener: (View) -> Unit = onCLick

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // With 500, a click at 1300 after one at 1000 is dropped and does not restart the window.
        if (SystemClock.elapsedRealtime() - lastClickTime < throttleMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        clickListener(view)
    }
}
