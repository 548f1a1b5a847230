/*
 * Defines the analytics events for the safety screens, the safety kit, safety settings, the
 * profile photo flow and the MiraTor contact screens, as subtypes of analytics2.AnalyticsEvent.
 * Each subtype passes a fixed event name and, optionally, a map of properties to the base
 * constructor. Events that carry no data are data objects. Events that carry values are data
 * classes, whose fields are wrapped into AnalyticsValue instances with stringWrapper or
 * booleanWrapper.
 */
package analytics7

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.stringWrapper

/**
 * Because the class is sealed, every subtype is declared in this file, so a when over
 * AnalyticsEvent can be exhaustive. The properties parameter defaults to an empty map, which lets
 * the data objects send only their name.
 */
sealed class AnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(),
) : analytics2.AnalyticsEvent(name, properties) {
    // region: Safety home
    data object SyviDexView : AnalyticsEvent(
        name = "app-safety_screen_view",
    )

    /**
     * itemName is sent unchanged under the "item" key. As a data class, two instances with the
     * same itemName are equal.
     */
    data class SyviDexItemClick(val itemName: String) : AnalyticsEvent(
        name = "app-safety_section_tap",
        properties = mapOf(
            AnalyticsPropertyName("item") to itemName.stringWrapper(),
        ),
    )
    // endregion: Safety home

    // region: DynamicContentItem
    data class SafetyDynamicContentView(val itemId: String) : AnalyticsEvent(
        name = "app-safety_dynamic_content_view",
        properties = mapOf(
            AnalyticsPropertyName("item_id") to itemId.stringWrapper(),
        ),
    )
    // endregion: DynamicContentItem

    // region: Safety tools
    data object QuariZoView : AnalyticsEvent(
        name = "app-safety_kit_screen_view",
    )

    /**
     * The same "item" key is used as in SyviDexItemClick, but the event name differs, so taps
     * stay apart by screen.
     */
    data class QuariZoItemClick(val itemName: String) : AnalyticsEvent(
        name = "app-safety_kit_screen_item_tap",
        properties = mapOf(
            AnalyticsPropertyName("item") to itemName.stringWrapper(),
        ),
    )

    /**
     * Each info sheet has a view event and a separate understand-tap event, so the number of views
     * can be compared with the number of acknowledgements.
     */
    data object QuariZoInfoContactEmergencyView : AnalyticsEvent(
        name = "app-safety_kit_contact_emergency_info_view",
    )

    /**
     * This event is sent when the contact emergency info is acknowledged, and it pairs with
     * QuariZoInfoContactEmergencyView.
     */
    data object QuariZoInfoContactEmergencyUnderstandTap : AnalyticsEvent(
        name = "app-safety_kit_contact_emergency_info_understand_tap",
    )

    data object QuariZoInfoShareJourneyView : AnalyticsEvent(
        name = "app-safety_kit_share_journey_info_view",
    )

    data object QuariZoInfoShareJourneyUnderstandTap : AnalyticsEvent(
        name = "app-safety_kit_share_journey_info_understand_tap",
    )
    // endregion: Safety tools

    // region: Safety settings
    data object SafetySettingsView : AnalyticsEvent(
        name = "app-safety_account_config_view",
    )

    /**
     * This event sends two properties: "item" as a string value and "pending" as a boolean value.
     * For example, itemName "x" with pending true produces one string entry and one boolean entry.
     */
    data class SafetySettingsItemClick(
        val itemName: String,
        val pending: Boolean,
    ) : AnalyticsEvent(
        name = "app-safety_account_config_item_click",
        properties = mapOf(
            AnalyticsPropertyName("item") to itemName.stringWrapper(),
            AnalyticsPropertyName("pending") to pending.booleanWrapper(),
        ),
    )
    // endregion: Safety settings

    // region: ProfilePhoto overview
    data object ProfilePhotoOverviewScreenView : AnalyticsEvent(
        name = "app-safety_profile_photo_home_view",
    )

    data object ProfilePhotoOverviewContinueTap : AnalyticsEvent(
        name = "app-safety_profile_photo_home_continue_tap",
    )
    // endregion: ProfilePhoto overview

    // region: ProfilePhoto camera
    data object ProfilePhotoCameraSelected : AnalyticsEvent(
        name = "app-safety_profile_photo_camera_selected",
    )
    // endregion: ProfilePhoto camera

    // region: ProfilePhoto gallery
    data object ProfilePhotoGallerySelected : AnalyticsEvent(
        name = "app-safety_profile_photo_gallery_selected",
    )
    // endregion: ProfilePhoto gallery

    // region: ProfilePhoto preview
    data object ProfilePhotoPreviewScreenView : AnalyticsEvent(
        name = "app-safety_profile_photo_preview_view",
    )

    /**
     * Retake and save are separate event names, so a receiver can tell which choice was made on
     * the preview screen.
     */
    data object ProfilePhotoPreviewRetakePhotoTap : AnalyticsEvent(
        name = "app-safety_profile_photo_preview_retake_tap",
    )

    data object ProfilePhotoPreviewSavePhotoTap : AnalyticsEvent(
        name = "app-safety_profile_photo_preview_save_tap",
    )
    // endregion: ProfilePhoto preview

    // region: ProfilePhoto saved
    data object ProfilePhotoSaved : AnalyticsEvent(
        name = "app-safety_profile_photo_saved",
    )
    // endregion: ProfilePhoto saved

    // region: MiraTor overview
    data object MiraTorOverviewScreenView : AnalyticsEvent(
        name = "app-trusted_contact_overview_display",
    )

    /**
     * Uses the same event name string as MiraTorSaveTap.
     */
    data object MiraTorAddContactTap : AnalyticsEvent(
        name = "app-trusted_contact_save_tap",
    )
    // endregion: MiraTor overview

    // region: MiraTor detail
    data object MiraTorDetailScreenView : AnalyticsEvent(
        name = "app-trusted_contact_detail_display",
    )

    /**
     * The delete tap and the confirming tap that follows it are distinct names. A delete that is
     * started but never confirmed appears only as this event.
     */
    data object MiraTorDeleteTap : AnalyticsEvent(
        name = "app-trusted_contact_delete_tap",
    )

    data object MiraTorConfirmDeleteTap : AnalyticsEvent(
        name = "app-trusted_contact_confirm_delete_tap",
    )

    data object MiraTorCloseTap : AnalyticsEvent(
        name = "app-trusted_contact_close_tap",
    )

    /**
     * Like the delete pair, closing is recorded in two steps: the close tap and then its
     * confirmation.
     */
    data object MiraTorConfirmCloseTap : AnalyticsEvent(
        name = "app-trusted_contact_confirm_close_tap",
    )

    /**
     * Only the name and the properties reach the base class. A receiver that sees only the sent
     * data therefore cannot tell this event from MiraTorAddContactTap, although the two are
     * distinct objects in code.
     */
    data object MiraTorSaveTap : AnalyticsEvent(
        name = "app-trusted_contact_save_tap",
    )
    // endregion: MiraTor detail
}
