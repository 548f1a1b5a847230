package com.cydaza.rider.presentation.utils

import android.view.View

/**
 * True when the view is VISIBLE; setting false makes it GONE.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
