/*
 * Analytics property key sent under the name driver_id.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

object DriverIdKey : AnalyticsPropertyName("driver_id")
