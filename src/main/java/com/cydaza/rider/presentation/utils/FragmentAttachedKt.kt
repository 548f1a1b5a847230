package com.cydaza.rider.presentation.utils

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Runs action only while the fragment is added to its activity; a late click or callback after
 * the fragment has left is dropped.
 */
fun Fragment.runWhenAttached(action: () -> Unit) {
    if (isAdded) {
        action()
    }
}

/**
 * Calls onChange each time the keyboard height of this activity's window changes.
 */
fun Activity.addKeyboardListener(onChange: () -> Unit) = KeyboardUtils.setKeyboardVisibilityListener(this, onChange)
