package app.mvi

/**
 * Marker interface.
 */
interface ViewMarker
