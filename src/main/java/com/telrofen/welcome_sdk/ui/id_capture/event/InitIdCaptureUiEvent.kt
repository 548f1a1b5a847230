/*
 * Events of the step before capture: permission granted, leaving the tutorial, and choosing a
 * document, with both document choices grouped under one sealed class.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

sealed interface InitIdCaptureUiEvent {
    object PermissionGranted : InitIdCaptureUiEvent
    object ContinueFromTutorial : InitIdCaptureUiEvent
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        object PassportSelected : DocumentSelectionUiEventInit()
        object IdentityCardSelected : DocumentSelectionUiEventInit()
    }
}
