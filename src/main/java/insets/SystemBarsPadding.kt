package insets

import android.view.View
import app.utils.applySystemBarsPadding as padForSystemBars

/**
 * Pads the view by the system bars and the keyboard (app.utils).
 */
fun View.applySystemBarsPadding() = padForSystemBars()

@JvmName("applySystemBarsPaddingTo")
fun applySystemBarsPadding(view: View) = view.padForSystemBars()
