/*
 * Analytics property key "place_name_added", paired with the name in save events.
 */
package app.savedplace

import analytics2.AnalyticsPropertyName

sealed class PlaceEventName(name: String) : AnalyticsPropertyName(name) {

    object PlaceNameAdded : PlaceEventName("place_name_added")

}
