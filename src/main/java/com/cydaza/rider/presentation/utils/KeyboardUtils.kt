package com.cydaza.rider.presentation.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

/**
 * The keyboard helpers of this package (UiExtensionsKt) under the object the older screens call.
 */
object KeyboardUtils {

    fun isKeyboardVisible(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    fun hideKeyboard(editText: EditText, onHide: () -> Unit) = editText.hideKeyboard(onHide)

    fun hideKeyboard(activity: FragmentActivity, onHide: () -> Unit) = activity.hideKeyboardFromWindow(onHide)

    /**
     * Hides the keyboard of the window, then runs action.
     */
    fun closeKeyboardAndExecute(activity: FragmentActivity, action: () -> Unit) = activity.hideKeyboardFromWindow(action)

    fun showKeyboard(activity: Activity, view: View) {
        if (view is EditText) {
            view.showKeyboard()
        } else {
            view.requestFocus()
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Calls onChange on each layout pass in which the keyboard height differs from the last one
     * seen, for as long as the window's view tree lives.
     */
    fun setKeyboardVisibilityListener(activity: Activity, onChange: () -> Unit) {
        var lastHeight = imeHeight(activity)
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val height = imeHeight(activity)
            if (height != lastHeight) {
                lastHeight = height
                onChange()
            }
        })
    }

    /**
     * Calls onClosed each time the keyboard goes from shown to hidden.
     */
    fun setKeyboardStateListener(activity: Activity, onClosed: () -> Unit) {
        var wasVisible = isKeyboardVisible(activity)
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = isKeyboardVisible(activity)
            if (wasVisible && !visible) {
                onClosed()
            }
            wasVisible = visible
        })
    }

    private fun imeHeight(activity: Activity): Int =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
}
