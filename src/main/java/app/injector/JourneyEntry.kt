/*
 * Any row of the journey list, identified by its journeyId alone.
 */
package app.injector

interface JourneyEntry {
    val journeyId: String
}
