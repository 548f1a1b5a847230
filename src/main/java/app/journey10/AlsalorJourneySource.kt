package app.journey10

import zalvalor.AlsalorJourney
import io.reactivex.Single as a0_2

/**
 * Looks up an alsalor journey by ID. The result arrives wrapped in a0_2.
 */
public interface AlsalorJourneySource {
    public abstract fun fetchAlsalorJourney(journeyId: String): a0_2<AlsalorJourney>
}
