/*
 * Toggles an Android view between shown and hidden and calls setVisibility only when the target
 * differs from the current value.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.view.View

private var stepCount: Int = 1
private var callCount: Int = 0

private fun applyVisibility(view: View, visible: Boolean, mask: Int) {
    // 0 is View.VISIBLE, 4 is View.INVISIBLE
    val i: Int
    if (visible) {
        i = 0
    } else {
        stepCount = (callCount + 109) % 128
        i = 4
    }
    // Hiding uses INVISIBLE, not GONE, so a hidden view keeps its layout space and surrounding
    // views do not shift.
    if (view.getVisibility() != i) {
        view.setVisibility(i)
        callCount = (stepCount + 73) % 128
    }
}

fun setViewVisible(view: View, visible: Boolean) {
    stepCount = (callCount + 3) % 128
    applyVisibility(view, visible, 4)
    val i: Int = stepCount + 13
    callCount = i % 128
    if (i % 2 != 0) {
        throw NullPointerException()
    }
}
