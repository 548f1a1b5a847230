/*
 * Contract for checking, recording and clearing cached journeys by their ID.
 */
package app.journey10

public interface JourneyCache {
    public abstract fun isJourneyCached(journeyId: String): Boolean

    public abstract fun clearCache()

    public abstract fun cacheJourney(journeyId: String)
}
