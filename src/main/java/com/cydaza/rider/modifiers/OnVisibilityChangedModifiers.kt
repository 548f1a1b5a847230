/*
 * Appends an OnVisibilityChangedElement carrying the threshold and a callback that takes the
 * visibility flag.
 */
package com.cydaza.rider.modifiers

import androidx.annotation.FloatRange
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable
fun Modifier.onVisibilityChanged(
    /**
     * Threshold parameter from 0 to 1 (inclusive).
     */
    @FloatRange(from = 0.0, to = 1.0) threshold: Float,
    onValueChanged: (isVisible: Boolean) -> Unit,
): Modifier {
    return this then OnVisibilityChangedElement(threshold, onValueChanged)
}
