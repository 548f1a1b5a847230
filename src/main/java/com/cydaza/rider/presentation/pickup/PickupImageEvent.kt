/*
 * The UI actions PickupImageViewModel emits; closing the screen is the only one.
 */
package com.cydaza.rider.presentation.pickup

import app.mvi.UiAction

sealed class PickupImageEvent : UiAction {
    data object CloseScreen: PickupImageEvent()
}
