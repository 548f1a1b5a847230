/*
 * Checks whether a journey is tracked and stops tracking it, keyed by the journey's id.
 */
package journey.tracking

interface JourneyTracker {

    fun isTracked(journeyId: String): Boolean

    fun stop(journeyId: String)
}
