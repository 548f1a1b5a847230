package com.cydaza.rider.presentation.utils

import android.view.View
import app.imageloader.disable as disableView
import app.imageloader.enable as enableView
import app.imageloader.hide as hideView
import app.imageloader.isVisible as isViewVisible
import app.imageloader.setVisible as setViewVisible
import app.imageloader.show as showView

/**
 * The app's View visibility helpers (app.imageloader) under this package: show is VISIBLE, hide
 * and gone are GONE.
 */
fun View.show() = showView()

fun View.hide() = hideView()

fun View.visible() = showView()

fun View.gone() = hideView()

fun View.isVisible(): Boolean = isViewVisible()

fun View.setVisible(visible: Boolean) = setViewVisible(visible)

fun View.enable() = enableView()

fun View.disable() = disableView()
