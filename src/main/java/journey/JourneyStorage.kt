/*
 * Storage contract exposing the current journey id, which may be null, and its removal.
 */
package journey

interface JourneyStorage {
    fun getCurrentJourneyId(): String?
    fun clearJourney(journeyId: String)
}
