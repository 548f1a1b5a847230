/*
 * Applies each emitted QES UI state to the activity: the screen state, the document row count
 * taken from the PDF list size, and whether each of the two continue buttons is enabled.
 */
package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(
    private val activity: QESActivity
) : FlowCollector<QESUiState> {

    override suspend fun emit(value: QESUiState) {
        with(value) {
            activity.updateViewState(qesScreenState)
            activity.rvAdapter.updateNumberOfDocs(pdfDocuments.size)
            activity.binding.continueButton.isEnabled = isContinueButtonEnabled
            activity.binding.uploadContinue.button.isEnabled = isQesUploadContinueBtnEnabled
        }
    }
}
