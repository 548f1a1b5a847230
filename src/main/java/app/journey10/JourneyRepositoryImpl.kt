/*
 * Implements the repository by pure delegation: the three cache operations go straight to the data
 * source, and journey lookup goes straight to the API. Nothing links the two paths, so the cache
 * never filters or stores lookup results here.
 */
package app.journey10

import zalvalor.AlsalorJourney
import io.reactivex.Single as a0_2

public class JourneyRepositoryImpl(dataSource: JourneyDataSource, api: AlsalorJourneyApi) : JourneyRepository {
    public final val journeyDataSource: JourneyDataSource
    public final val alsalorJourneyApi: AlsalorJourneyApi

    /**
     * Both collaborators are fixed at construction and never replaced afterwards.
     */
    init {
        journeyDataSource = dataSource;
        alsalorJourneyApi = api;
    }

    override fun clearCache() {
        this.journeyDataSource.clearCache();
    }

    override fun isJourneyCached(journeyId: String): Boolean {
        return this.journeyDataSource.isJourneyCached(journeyId);
    }

    override fun cacheJourney(journeyId: String) {
        this.journeyDataSource.cacheJourney(journeyId);
    }

    /**
     * The cache is not consulted here, so a cached ID still triggers an API lookup.
     */
    override fun alsalorJourney(journeyId: String): a0_2<AlsalorJourney> {
        return this.alsalorJourneyApi.alsalorJourney(journeyId);
    }

}
