package extensions

import android.view.View
import app.imageloader.disable as disableView
import app.imageloader.enable as enableView
import app.imageloader.makeInvisible as makeViewInvisible
import app.imageloader.setVisible as setViewVisible

/**
 * The rest of the app's View helpers (app.imageloader) under this package: makeInvisible is
 * INVISIBLE, setVisible(false) is GONE; enable and disable set isEnabled.
 */
fun View.makeInvisible() = makeViewInvisible()

fun View.setVisible(visible: Boolean) = setViewVisible(visible)

fun View.enable() = enableView()

fun View.disable() = disableView()
