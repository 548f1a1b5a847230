/*
 * Extension functions that hide or show the soft keyboard for a view through the system
 * InputMethodManager. Hiding takes an optional callback that runs once the keyboard has been
 * hidden, or right away when there was nothing to hide.
 */
package com.cydaza.bugbrothere.util

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideSoftInput(completed: () -> Unit = { }) {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val handler = Handler(Looper.getMainLooper())

    // Because the receiver is bound to a main-looper handler, completed runs on the UI thread.
    val receiver: ResultReceiver = object : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)
            completed()
        }
    }

    val success =
        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN, receiver)

    if (!success) {
        // result receiver won't be called if the keyboard does not have to
        // be closed, so we have to call the callback ourselves
        completed()
    }
}

fun View.showSoftInput() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
