package app.oob

/**
 * Marker for the out-of-band payload a journey state carries for its screen.
 */
interface OobPayload
