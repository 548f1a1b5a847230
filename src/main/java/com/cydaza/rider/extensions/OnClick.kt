package com.cydaza.rider.extensions

import android.view.View

/**
 * Runs [action] on every click of this view.
 */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}
