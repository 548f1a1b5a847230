/*
 * Throwable with no message, emitted when the nearby-favorite search finds nothing.
 */
package app.favoritelocations

class LocationNotFoundError : Throwable()
