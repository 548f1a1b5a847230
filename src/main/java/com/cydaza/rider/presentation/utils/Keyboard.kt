package com.cydaza.rider.presentation.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

/**
 * Hides the keyboard of the window; onHide runs once it is gone (see hideKeyboardFromWindow).
 */
fun FragmentActivity.hideIme(onHide: () -> Unit = {}) = hideKeyboardFromWindow(onHide)

/**
 * Shows the keyboard of the window; onShow runs once it is up (see showKeyboardFromWindow).
 */
fun FragmentActivity.showIme(onShow: () -> Unit = {}) = showKeyboardFromWindow(onShow)

/**
 * Runs onShow at the next insets update that shows the keyboard (see doOnKeyboardShown).
 */
fun FragmentActivity.awaitImeShown(onShow: () -> Unit) = doOnKeyboardShown(onShow)

@JvmName("awaitImeShownOn")
fun awaitImeShown(activity: FragmentActivity, onShow: () -> Unit) = activity.doOnKeyboardShown(onShow)

/**
 * An EditText hides the keyboard through hideKeyboard; any other view asks the input method to
 * hide it from its window and then calls completed.
 */
fun View.hideSoftInput(completed: () -> Unit = {}) {
    if (this is EditText) {
        hideKeyboard(completed)
    } else {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        completed()
    }
}

fun EditText.showSoftInput(completed: () -> Unit = {}) = showKeyboard(completed)
