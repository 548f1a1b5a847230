package com.cydaza.rider.presentation.utils

import android.content.Context
import com.cydaza.rider.R

/**
 * True on sw600dp screens (values-sw600dp sets is_tablet).
 */
val Context.isTablet: Boolean
    get() = resources.getBoolean(R.bool.is_tablet)
