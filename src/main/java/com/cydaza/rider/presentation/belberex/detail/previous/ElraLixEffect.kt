package com.cydaza.rider.presentation.belberex.detail.previous

import app.mvi.UiAction

/**
 * One-off UI actions, kept apart from ElraLixState.
 */
sealed class ElraLixEffect : UiAction {
    data class ShowPriceInfoAlert(val title: String, val message: String) : ElraLixEffect()
    data object ShowDownloadReceiptError : ElraLixEffect()
}
