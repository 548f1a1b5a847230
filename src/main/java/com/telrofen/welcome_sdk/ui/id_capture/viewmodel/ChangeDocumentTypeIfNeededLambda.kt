/*
 * Holds one DocumentType and, when called as a state reducer, returns
 * CaptureUiState.ChangeDocumentType built from the incoming state and that type; every instance
 * shares the companion counters.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class ChangeDocumentTypeIfNeededLambda(private val type: DocumentType) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        stateCounter = (stateSeed + 107) % 128
        val result = CaptureUiState.ChangeDocumentType(state, type)
        stateCounter = (stateSeed + 99) % 128
        return result
    }

    companion object {
        private var stateSeed = 1
        private var stateCounter = 0
    }
}
