/*
 * Defines the favorite-location analytics events, each with a fixed event name and a property map
 * built from its constructor arguments. Values are wrapped with stringWrapper and keyed by the
 * shared PlaceEventName, LabelParamName and EntryPointEventName keys. AddFavDetailView has no
 * constructor arguments, so it falls back to the empty default map.
 */
package app.savedplace

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

// A missing place name is sent as an empty string, a missing label as "other".
sealed class FavoriteLocationEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()) :
    AnalyticsEvent(name, properties) {


    object AddFavDetailView : FavoriteLocationEvent("app-add_fav_location_detail_view")

    /**
     * Add, edit and delete save events all send both the place name and the label.
     */
    class AddFavDetailSave(placeName: String?, label: String?) : FavoriteLocationEvent(
        "app-add_fav_location_detail_save",
        mapOf(
            PlaceEventName.PlaceNameAdded to (placeName ?: "").stringWrapper(),
            LabelParamName.LabelKey to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )

    /**
     * The view and confirm-tap events send only the label, with the same "other" fallback.
     */
    class EditFavDetailView(label: String?) : FavoriteLocationEvent(
        "app-edit_fav_location_detail_view", mapOf(LabelParamName.LabelKey to (label ?: LocationLabel.OTHER.value).stringWrapper())
    )

    class EditFavDetailSave(placeName: String?, label: String?) : FavoriteLocationEvent(
        "app-edit_fav_location_detail_save",
        mapOf(
            PlaceEventName.PlaceNameAdded to (placeName ?: "").stringWrapper(),
            LabelParamName.LabelKey to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )

    class DeleteFavDetailSave(placeName: String?, label: String?) : FavoriteLocationEvent(
        "app-delete_fav_location_detail_save",
        mapOf(
            PlaceEventName.PlaceNameAdded to (placeName ?: "").stringWrapper(),
            LabelParamName.LabelKey to (label ?: LocationLabel.OTHER.value).stringWrapper()
        )
    )

    class DeleteFavConfirmTap(label: String?) : FavoriteLocationEvent(
        "app-delete_fav_location_confirm_tap", mapOf(LabelParamName.LabelKey to (label ?: LocationLabel.OTHER.value).stringWrapper())
    )

    /**
     * Both arguments are non-null enums, so no fallback is needed; EntryPoint.MENU with
     * LocationLabel.HOME sends entry_point "menu" and label "home".
     */
    class AddFavTap(entryPoint: EntryPoint, label: LocationLabel) : FavoriteLocationEvent(
        "app-add_fav_location_tap",
        mapOf(
            EntryPointEventName.EntryPointKey to entryPoint.value.stringWrapper(),
            LabelParamName.LabelKey to label.value.stringWrapper()
        )
    )
}
