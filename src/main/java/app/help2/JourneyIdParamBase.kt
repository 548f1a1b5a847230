/*
 * Defines a query parameter that sends the given journey id under the journey_id key.
 */
package app.help2

sealed class JourneyIdParamBase(key: String, value: String) : QueryParam(key, value) {

    data class JourneyIdParam(val journeyId: String) : JourneyIdParamBase("journey_id", journeyId)

}
