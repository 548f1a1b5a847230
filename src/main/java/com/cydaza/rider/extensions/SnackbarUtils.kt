package com.cydaza.rider.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydaza.rider.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

/**
 * Material snackbars of the older screens: shown long, an error one with the error icon before
 * its text.
 */
object SnackbarUtils {

    fun show(snackbar: Snackbar) = snackbar.show()

    /** Puts the drawable before the snackbar's text. */
    fun setIcon(snackbar: Snackbar, @DrawableRes icon: Int) {
        val content = (snackbar.view as ViewGroup).getChildAt(0) as? SnackbarContentLayout
        content?.messageView?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun showSnackbar(container: View, message: String) =
        show(Snackbar.make(container, message, Snackbar.LENGTH_LONG))

    fun showErrorSnackbar(container: View, message: String) {
        val snackbar = Snackbar.make(container, message, Snackbar.LENGTH_LONG)
        setIcon(snackbar, R.drawable.ic_signup_error)
        show(snackbar)
    }
}

/** Shows message in a long snackbar over this view. */
fun View.showMessage(message: String) = SnackbarUtils.showSnackbar(this, message)

fun View.showMessage(@StringRes message: Int) = showMessage(context.getString(message))

fun View.showSnackbar(@StringRes message: Int) = showMessage(message)
