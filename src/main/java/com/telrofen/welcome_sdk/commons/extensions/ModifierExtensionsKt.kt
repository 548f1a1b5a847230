/*
 * Adds block's modifiers only when condition holds, and otherwise returns the receiver unchanged.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier

internal fun Modifier.thenIf(
    condition: Boolean,
    block: Modifier.() -> Modifier
): Modifier =
    if (condition) then(Modifier.block()) else this
