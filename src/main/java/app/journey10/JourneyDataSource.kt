/*
 * Storage-side contract with the same check, record and clear operations on journey IDs.
 */
package app.journey10

public interface JourneyDataSource {
    public abstract fun isJourneyCached(journeyId: String): Boolean

    public abstract fun cacheJourney(journeyId: String)

    public abstract fun clearCache()
}
