/*
 * Attaches show and dismiss callbacks before calling show(), so both events of this showing reach
 * them. onDismiss runs for every kind of dismissal.
 */
package app.ui.utils

import com.google.android.material.snackbar.Snackbar

fun Snackbar.showWithCallbacks(onShow: () -> Unit, onDismiss: () -> Unit) {
    addCallback(object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
            onShow.invoke()
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDismiss.invoke()
        }
    })
    show()
}
