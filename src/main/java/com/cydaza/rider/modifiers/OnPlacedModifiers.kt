/*
 * Appends an OnPlacedElement so the callback receives layout coordinates through the node it
 * creates.
 */
package com.cydaza.rider.modifiers

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

@Stable
fun Modifier.onPlaced(
    onPlaced: (LayoutCoordinates) -> Unit,
): Modifier {
    return this then OnPlacedElement(onPlaced)
}
