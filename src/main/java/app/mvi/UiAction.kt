package app.mvi

/**
 * Marker for the one-shot events a view model sends to its screen.
 */
interface UiAction
