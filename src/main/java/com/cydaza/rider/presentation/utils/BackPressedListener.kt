package com.cydaza.rider.presentation.utils

/**
 * A screen that handles the back press itself; returning true consumes it.
 */
interface BackPressedListener {
    fun onBackPressed(): Boolean
}
