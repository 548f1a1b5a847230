/*
 * Singleton analytics property key sent under the name journey_id.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

object JourneyIdProperty : AnalyticsPropertyName("journey_id")
