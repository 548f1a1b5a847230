/*
 * Maps a capture state to a wrong-ID-side error that wraps it, picking the front or back variant
 * from the view model's document type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class IdCaptureViewModelWarnAboutWrongIdSideIfNeeded(
    private val viewModel: IdCaptureViewModel
) :  (CaptureUiState) -> CaptureUiState {

    override fun invoke(captureState: CaptureUiState): CaptureUiState {
        // Any document type other than FRONT_ID, not only a back side, gives the back error.
        return if(viewModel.documentType == DocumentType.FRONT_ID) {
            CaptureUiState.ErrorWrongIdSideFront(captureState)
        } else {
            CaptureUiState.ErrorWrongIdSideBack(captureState)
        }
    }
}
