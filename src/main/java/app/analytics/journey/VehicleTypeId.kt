/*
 * Single analytics property key named vehicle_type_id, kept apart from TrackingProperty.
 */
package app.analytics.journey

import analytics2.AnalyticsPropertyName

object VehicleTypeId : AnalyticsPropertyName("vehicle_type_id")
