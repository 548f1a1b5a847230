/*
 * Defines the analytics events sent when a saved favorite place is added, deleted, edited or
 * tapped, each passing a fixed event name and a property map up to AnalyticsEvent. A null label is
 * replaced by LocationLabel.OTHER.value before it is wrapped, so every one of the four events
 * carries a label property. Only the add event also records the place name, with a null name sent
 * as an empty string.
 */
package app.members

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.savedplace.LocationLabel
import app.ui.utils.stringWrapper

sealed class FavoriteEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>)
    : AnalyticsEvent(name, properties) {

    class FavoriteAddSuccessEvent(placeName: String?, label: String?) : FavoriteEvent(
        "app-add_fav_success",
        properties = mapOf(
            FavoriteEventProperty.PlaceNameAddedProperty to placeName.orEmpty().stringWrapper(),
            FavoriteEventProperty.LabelProperty to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )

    class FavoriteDeleteSuccessEvent(label: String?) : FavoriteEvent(
        "app-delete_fav_success",
        properties = mapOf(
            FavoriteEventProperty.LabelProperty to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )

    class FavoriteEditSuccessEvent(label: String?) : FavoriteEvent(
        "app-edit_fav_success",
        properties = mapOf(
            FavoriteEventProperty.LabelProperty to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )

    class FavoriteLocationTapEvent(label: String?) : FavoriteEvent(
        "app-fav_location_tap",
        properties = mapOf(
            FavoriteEventProperty.LabelProperty to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )
}
