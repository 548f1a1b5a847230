/*
 * Turns a CaptureUiState into its Init form through StateFactory.Init. It rebuilds the frame spec
 * from the model's current documentType and keeps the state's existing vertical flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class InitStateUpdate(private val model: IdCaptureViewModel) : Lambda<CaptureUiState>(1), Function1<CaptureUiState, CaptureUiState> {
    private companion object {
        private var stepA: Int
        private var stepB: Int

        init {
            stepA = 0
            stepB = 1
        }
    }

    /**
     * documentType is read on every call, so a later change to the model shows up in the next
     * update.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        stepB = (stepA + 11) % 128
        val captureUiState: CaptureUiState = CaptureUiState.StateFactory.Init(
            state,
            CaptureUiState.CaptureFrameSpec.from(
                this.model.documentType,
                state.captureFrameSpec.vertical))
        stepA = (stepB + 57) % 128
        return captureUiState
    }
}
