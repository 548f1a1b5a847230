/*
 * Names the analytics property keys journey events use: journey_id and journey_state.
 */
package app.journey.routing

import analytics2.AnalyticsPropertyName

sealed class JourneyProperty(val value: String) : AnalyticsPropertyName(value) {

    object JourneyIdProperty : JourneyProperty("journey_id")
    object QuaneVanProperty : JourneyProperty("journey_state")
}
