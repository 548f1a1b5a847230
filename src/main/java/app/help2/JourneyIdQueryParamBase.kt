/*
 * Defines a separate sealed family that also sends a journey id under the journey_id key.
 */
package app.help2

sealed class JourneyIdQueryParamBase(key: String, value: String) : QueryParam(key, value) {
    data class JourneyIdQueryParam(val journeyId: String) : JourneyIdQueryParamBase("journey_id", journeyId)
}
