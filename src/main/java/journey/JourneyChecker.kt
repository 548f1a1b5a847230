/*
 * Contract for deciding whether a given journey id is the current one.
 */
package journey

interface JourneyChecker {
    fun isCurrentJourney(journeyId: String): Boolean
}
