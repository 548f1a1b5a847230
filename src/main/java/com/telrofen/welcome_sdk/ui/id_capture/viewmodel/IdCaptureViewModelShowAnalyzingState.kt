/*
 * A state transformer that replaces any incoming capture UI state with an AnalyzingDocument state
 * holding the given bitmap and image flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class IdCaptureViewModelShowAnalyzingState(
    private val bitmap: ImageBitmap,
    private val showImage: Boolean,
    private val model: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {

    // The progress argument is left at its default value.
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return with(CaptureUiState) {
            // The age assurance flag is read from the repository each time the transformer runs,
            // not when it is built.
            state.AnalyzingDocument(
                bitmap = bitmap,
                showImage = showImage,
                isAgeAssuranceUXEnabled = model.idCaptureRepository.isAgeAssuranceUXEnabled()
            )
        }
    }
}
