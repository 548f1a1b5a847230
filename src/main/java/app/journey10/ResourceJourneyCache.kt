/*
 * Adapts a JourneyRepository to the JourneyCache contract by forwarding each call unchanged with
 * the same journey ID.
 */
package app.journey10

public class ResourceJourneyCache(resource: JourneyRepository) : JourneyCache {
    public final val resource: JourneyRepository

    init {
        this.resource = resource;
    }

    /**
     * The answer comes from the repository; this adapter keeps no state of its own.
     */
    override fun isJourneyCached(journeyId: String): Boolean {
        return this.resource.isJourneyCached(journeyId);
    }

    override fun clearCache() {
        this.resource.clearCache();
    }

    override fun cacheJourney(journeyId: String) {
        this.resource.cacheJourney(journeyId);
    }

}
