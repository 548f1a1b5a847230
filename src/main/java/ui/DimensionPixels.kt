package ui

import android.content.Context
import androidx.annotation.DimenRes

/**
 * The dimension in pixels, unrounded; callers convert it with toInt() where they need whole pixels.
 */
fun Context.getDimensionPixels(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)
