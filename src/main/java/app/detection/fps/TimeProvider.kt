/*
 * Supplies the current time in milliseconds so rate tracking can use any clock.
 */
package app.detection.fps

interface TimeProvider {
    fun nowMillis(): Long
}
