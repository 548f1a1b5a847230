/*
 * Handles a close click by passing updateUiState a CloseClickUiStateReducer built from the same
 * view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class CloseClickCoroutine(private val model: IdCaptureViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.updateUiState(CloseClickUiStateReducer(model))
    }
}
