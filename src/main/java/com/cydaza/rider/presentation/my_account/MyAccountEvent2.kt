/*
 * Declares ProfileUpdated, the one UI action emitted before sections reload.
 */
package com.cydaza.rider.presentation.my_account

import app.mvi.UiAction

sealed class MyAccountEvent2: UiAction {
    data object ProfileUpdated: MyAccountEvent2()
}
