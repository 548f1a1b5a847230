package base

/** UiState under the name the screens importing it from here use. */
typealias UiState = app.ui.base.UiState
