package app.journey10

import zalvalor.AlsalorJourney
import io.reactivex.Single as a0_2

/**
 * Forwards the journey ID unchanged to the repository's alsalorJourney and adds no caching.
 */
public class ResourceAlsalorSource(resource: JourneyRepository) : AlsalorJourneySource {
    public final val resource: JourneyRepository

    init {
        this.resource = resource;
    }

    override fun fetchAlsalorJourney(journeyId: String): a0_2<AlsalorJourney> {
        return this.resource.alsalorJourney(journeyId);
    }

}
