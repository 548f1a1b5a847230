/*
 * Appends an ExpandableElement after the existing modifier chain, with 8dp padding on every side
 * by default.
 */
package com.cydaza.rider.modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Stable
fun Modifier.expandToBottom(
    paddingValues: PaddingValues = PaddingValues(8.dp),
): Modifier {
    return this then ExpandableElement(paddingValues, "expandToBottom")
}
