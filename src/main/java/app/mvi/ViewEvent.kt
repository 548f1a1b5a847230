package app.mvi

/**
 * Marker for the state a [BaseViewModel2] holds and a screen renders.
 */
interface ViewEvent
