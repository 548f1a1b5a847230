package com.cydaza.rider.presentation.utils

import android.view.View

/**
 * The view visibility helpers as calls that take the view.
 */
object ViewUtils {

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun enable(view: View) {
        view.isEnabled = true
    }

    fun disable(view: View) {
        view.isEnabled = false
    }
}
