/*
 * Closed set of singleton analytics property keys for location events, each passing its fixed wire
 * name to AnalyticsPropertyName.
 */
package app.analytics.location

import analytics2.AnalyticsPropertyName

sealed class LocationPropertyKey(propertyName: String) :
    AnalyticsPropertyName(propertyName) {

    object FavLocationKey : LocationPropertyKey("fav_location")

    object FavLocationDetailKey : LocationPropertyKey("fav_location_detail")

    object LocationKey : LocationPropertyKey("location")

    object SourceKey : LocationPropertyKey("source")

}
