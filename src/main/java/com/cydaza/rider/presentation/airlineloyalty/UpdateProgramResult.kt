/*
 * Sealed UI action reporting whether a program update succeeded or failed; both outcomes are
 * stateless data objects.
 */
package com.cydaza.rider.presentation.airlineloyalty

import androidx.compose.runtime.internal.StabilityInferred
import app.mvi.UiAction

@StabilityInferred(parameters = 1)
internal sealed class UpdateProgramResult: UiAction {
    @StabilityInferred(parameters = 1)
    data object UpdateProgramSuccess : UpdateProgramResult()
    @StabilityInferred(parameters = 1)
    data object UpdateProgramError : UpdateProgramResult()
}
