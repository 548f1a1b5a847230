/*
 * Contract for removing a stored journey identified by its id.
 */
package journey

interface JourneyClearer {
    fun clearJourney(journeyId: String)
}
