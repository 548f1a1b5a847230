/*
 * Singleton JourneyEntry with a fixed empty journeyId and no journey state.
 */
package app.injector

object EmptyJourney : JourneyEntry {
    override val journeyId: String
        get() = ""
}
