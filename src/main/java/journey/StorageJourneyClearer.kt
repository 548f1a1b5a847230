/*
 * Delegates journey removal straight to the injected JourneyStorage.
 */
package journey

class StorageJourneyClearer(private val storage: JourneyStorage) : JourneyClearer {
    override fun clearJourney(journeyId: String) = storage.clearJourney(journeyId)
}
