/*
 * Turns a CaptureUiState into its PreInit form through StateFactory.PreInit. It rebuilds the frame
 * spec from the model's documentType and keeps the existing vertical flag, like the Init update
 * apart from the factory.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PreInitStateUpdate(private val model: IdCaptureViewModel) : Lambda<CaptureUiState>(1), Function1<CaptureUiState, CaptureUiState> {
    private companion object {
        private var stepA: Int
        private var stepB: Int

        init {
            stepA = 1
            stepB = 0
        }
    }

    /**
     * The companion counters are shared by all instances and advance on every call, modulo 128.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        stepB = (stepA + 119) % 128
        val captureUiState: CaptureUiState = CaptureUiState.StateFactory.PreInit(
            state,
            CaptureUiState.CaptureFrameSpec.from(
                this.model.documentType,
                state.captureFrameSpec.vertical))
        val step = stepA + 105
        stepB = step % 128
        if (step % 2 != 0) {
            25 / 0
        }
        return captureUiState
    }
}
