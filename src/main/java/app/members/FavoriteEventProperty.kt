/*
 * Names the two analytics properties, label and place_name_added, that FavoriteEvent puts in its
 * property maps.
 */
package app.members

import analytics2.AnalyticsPropertyName

sealed class FavoriteEventProperty(name: String) : AnalyticsPropertyName(name) {
    object LabelProperty : FavoriteEventProperty("label")
    object PlaceNameAddedProperty: FavoriteEventProperty("place_name_added")
}
