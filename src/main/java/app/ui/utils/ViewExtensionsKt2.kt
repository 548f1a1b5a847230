/*
 * View helpers for window insets and click handling. Each insets helper replaces any earlier
 * insets listener on the view and returns CONSUMED, so these insets are not passed on to child
 * views.
 */
package app.ui.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

fun View.applySystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, inset ->
        val barsInsets = inset.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        // Only the top and bottom padding change. Because the IME type is included, the bottom
        // padding covers the keyboard while it is shown.
        view.updatePadding(top = barsInsets.top, bottom = barsInsets.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun View.applyInsetsListener(
    @WindowInsetsCompat.Type.InsetsType typeMask: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(),
    delegate: (Insets) -> Unit,
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInset ->
        val insets = windowInset.getInsets(typeMask)
        delegate(insets)
        WindowInsetsCompat.CONSUMED
    }
}

fun View.setOneShotClickListener(onClick: (view: View) -> Unit) {
    setOnClickListener { view ->
        onClick(view)
        // The listener is cleared after the first click, so the callback runs only once.
        setOnClickListener(null) // That way the callback won't be called next time the user clicks in the button
    }
}

fun View.setThrottledClickListener(threshold: Int = 500, onClick: (view: View) -> Unit) {
    // Each call makes a new listener with its own last-click time.
    setOnClickListener(ThrottledClickListener(threshold) { onClick(it) })
}

fun View.setVisibleIf(predicate: (View) -> Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view takes no space in the layout.
    visibility = if (predicate(this)) View.VISIBLE else View.GONE
}
