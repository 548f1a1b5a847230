package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Rect
import android.view.View

private const val DOUBLE_CLICK_DELAY_MS = 1000L

/** Disables the view for a moment after a click, so a second tap does not run the action twice. */
fun View.preventDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, DOUBLE_CLICK_DELAY_MS)
}

/** Shows the view, or hides it without keeping its space. */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** True when this view and [other] cover a common part of the screen. */
fun View.isOverlapping(other: View): Boolean {
    val first = Rect()
    val second = Rect()
    getGlobalVisibleRect(first)
    other.getGlobalVisibleRect(second)
    return Rect.intersects(first, second)
}
