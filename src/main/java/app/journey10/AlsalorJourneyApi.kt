package app.journey10

import zalvalor.AlsalorJourney
import io.reactivex.Single as a0_2

/**
 * Remote-facing lookup of an alsalor journey by ID, wrapped in a0_2.
 */
public interface AlsalorJourneyApi {
    public abstract fun alsalorJourney(journeyId: String): a0_2<AlsalorJourney>
}
