package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.CoroutineScope

// Collects the view model's UI state and applies each state to the activity.
internal class ObserveUiStateLambda(private val activity: QESActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.collect(ViewStateCollector(activity))
    }
}
