/*
 * Extension helpers for Android views: padding from insets, visibility set by a predicate, and a
 * click listener that drops repeated taps.
 */
package app.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applySystemBarsPadding() {
    // Top and bottom padding come from the system bar and keyboard insets combined, side padding
    // is kept, and returning CONSUMED stops the insets reaching child views.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val insets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )
        val top = insets.top
        val bottom = insets.bottom
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setHiddenIf(predicate: () -> Boolean) {
    if (predicate()) hide() else show()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisibleIf(predicate: () -> Boolean) {
    if (predicate()) show() else hide()
}

/**
 * Runs [listener] on click, ignoring clicks that come within [throttleTimeInMillis] of the last handled one.
 */
fun View.click(
    throttleTimeInMillis: Int = 1_000,
    listener: (View) -> Unit
) {
    var lastClickTimestamp = 0L
    setOnClickListener {
        val currentTimestamp = System.currentTimeMillis()
        // With the default 1000 ms, taps at T, T+500 and T+1200 run, are dropped and run; the
        // first tap always passes because the stamp starts at 0.
        val isThrottled = currentTimestamp - lastClickTimestamp > throttleTimeInMillis
        if (isThrottled) {
            lastClickTimestamp = currentTimestamp
            listener(it)
        }
    }
}
