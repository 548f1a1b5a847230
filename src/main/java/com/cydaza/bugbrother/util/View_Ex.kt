/*
 * Extension functions on View that pad a view by the system bar and keyboard insets, and that hide
 * or show the soft keyboard through InputMethodManager.
 */
package com.cydaza.bugbrother.util

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Common utility functions for Android Views, focusing on layout insets and keyboard management.
 */
fun View.applySystemBarsPadding() {
    // Asking for systemBars or ime together gives, on each side, the larger of the two insets. So
    // when the keyboard is open the bottom padding is the keyboard height, not the navigation bar.
    // Left and right padding are kept as they were.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )
        val top = systemBars.top
        val bottom = systemBars.bottom
        setPadding(
            paddingLeft,
            top,
            paddingRight,
            bottom
        )
        // Returning CONSUMED stops the insets from reaching child views, so nested views do not
        // pad a second time.
        WindowInsetsCompat.CONSUMED
    }
}

fun View.hideKeyboard(completed: () -> Unit = {}) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val handler = Handler(Looper.getMainLooper())
    // The receiver is bound to the main looper, so completed runs on the main thread once the
    // input method reports back.
    val resultReceiver = object : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)
            completed()
        }
    }
    val wasKeyboardHidden = inputMethodManager.hideSoftInputFromWindow(windowToken, 0, resultReceiver)
    // When the call returns false the receiver is not relied on, so completed is run directly.
    // This means the caller's callback still runs even if nothing was hidden.
    if (!wasKeyboardHidden) {

        completed()
    }
}


fun View.showKeyboard() {
    // Focus is taken first because showSoftInput is meant for the view that has input focus.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
