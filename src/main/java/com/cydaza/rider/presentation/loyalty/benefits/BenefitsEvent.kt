/*
 * Defines the two one-off signals the loyalty benefits screen can receive.
 */
package com.cydaza.rider.presentation.loyalty.benefits

import app.mvi.UiAction

sealed class BenefitsEvent : UiAction {
    data object Close : BenefitsEvent()

    data object Error : BenefitsEvent()
}
