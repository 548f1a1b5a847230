/*
 * Passes each UI state emission to the activity's collector and throws without a view model.
 */
package com.telrofen.welcome_sdk.ui.aes

internal suspend fun AESActivity.observeUiState() {
    val uiState = viewModel?.uiState ?: throw UninitializedPropertyAccessException("")
    uiState.collect(AESActivityUiStateCollector(this))
}
