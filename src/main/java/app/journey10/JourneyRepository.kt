package app.journey10

import zalvalor.AlsalorJourney
import io.reactivex.Single as a0_2

/**
 * Combines the cache operations with alsalor-journey lookup in one entry point.
 */
public interface JourneyRepository {
    public abstract fun isJourneyCached(journeyId: String): Boolean

    public abstract fun clearCache()

    public abstract fun cacheJourney(journeyId: String)

    public abstract fun alsalorJourney(journeyId: String): a0_2<AlsalorJourney>
}
