package com.cydaza.rider.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.utils.ContextResources

/**
 * The color a theme attribute (e.g. R.attr.textPrimary) points at in this context's theme; a
 * color resource id is read as it is.
 */
@ColorInt
fun Context.resolveColor(attributeOrColor: Int): Int =
    ContextCompat.getColor(this, ContextResources.resolveAttributeResourceId(this, attributeOrColor))
