/*
 * Builds RateTracker instances, hiding which tracker and settings callers get.
 */
package app.detection.fps

interface RateTrackerFactory {
    fun create(): RateTracker
}
