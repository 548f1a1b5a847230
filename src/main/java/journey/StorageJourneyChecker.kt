/*
 * Reports a journey as current only when its id equals the stored id.
 */
package journey

class StorageJourneyChecker(private val storage: JourneyStorage) : JourneyChecker {

    override fun isCurrentJourney(journeyId: String): Boolean =
            storage.getCurrentJourneyId() == journeyId

}
