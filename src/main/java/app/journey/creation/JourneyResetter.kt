/*
 * Declares a synchronous reset of one journey by id that returns nothing.
 */
package app.journey.creation

interface JourneyResetter {
    fun resetJourney(journeyId: String)
}
