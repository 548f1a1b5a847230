/*
 * Singleton analytics property key sent under the name journey_state_name.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

object QuaneVanName : AnalyticsPropertyName("journey_state_name")
