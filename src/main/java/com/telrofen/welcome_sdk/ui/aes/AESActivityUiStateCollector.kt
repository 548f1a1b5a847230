/*
 * Pushes each UI state emission into the activity: screen state first, then the adapter's document
 * count, then the enabled flags of both continue buttons.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESActivityUiStateCollector(
    private val activity: AESActivity,
) : FlowCollector<AESUiState> {

    override suspend fun emit(value: AESUiState) {
        activity.updateViewState(value.aesScreenState)

        // A missing adapter throws after the screen state is already applied, which leaves both
        // buttons unchanged.
        val adapter = activity.rvAdapter ?: throw UninitializedPropertyAccessException("")
        adapter.updatedNumberOfDocs(value.pdfDocuments.size)

        val binding = activity.binding ?: throw UninitializedPropertyAccessException("")
        binding.continueButton.isEnabled = value.isContinueButtonEnabled

        val binding2 = activity.binding ?: throw UninitializedPropertyAccessException("")
        binding2.aesUploadLayout.continueButton.isEnabled = value.isAesUploadContinueBtnEnabled
    }
}
