/*
 * Defines the analytics events a popup reports, each with a fixed event name. The two
 * vehicle-selector events also carry a property map built by the companion's buildEventProperties.
 * The checkout events send only their name.
 */
package app.popup

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

abstract class PopupAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    /**
     * buildEventProperties keys the map by the two PopupEventProperty objects and wraps both
     * values with stringWrapper. For example, VEHICLE_SELECTOR with url u yields source to
     * "vehicle_selector" and url to u.
     */
    companion object PopupEventFactory {

        enum class PopupSource {
            MENU, VEHICLE_SELECTOR;

            /**
             * String.lowercase() uses the invariant root locale, so the sent value never depends
             * on the device language.
             */
            fun toLowerCaseName() = name.lowercase()
        }

        fun buildEventProperties(
            source: PopupSource,
            url: String,
        ) = mapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
            PopupEventProperty.SourceProperty to source.toLowerCaseName().stringWrapper(),
            PopupEventProperty.UrlProperty to url.stringWrapper(),
        )
    }

    /**
     * The popup-shown and launch events differ only in name, so both log the same source and URL
     * pair.
     */
    class VehicleSelectorPopupEvent(url: String) : PopupAnalyticsEvent(
        name = "app-click_vehicle_popup",
        properties = PopupEventFactory.buildEventProperties(
            source = PopupEventFactory.PopupSource.VEHICLE_SELECTOR,
            url = url,
        )
    )

    class VehicleSelectorLaunchEvent(url: String) : PopupAnalyticsEvent(
        name = "app-click_vehicle_popup_launch",
        properties = PopupEventFactory.buildEventProperties(
            source = PopupEventFactory.PopupSource.VEHICLE_SELECTOR,
            url = url,
        )
    )

    /**
     * The three checkout events pass no properties and fall back to the constructor's empty map.
     */
    class CheckoutViewEvent : PopupAnalyticsEvent(name = "app-journey_checkout_popup_display_view")

    class CheckoutConfirmTapEvent : PopupAnalyticsEvent(name = "app-journey_checkout_popup_display_confirm_tap")

    class CheckoutBackTapEvent : PopupAnalyticsEvent(name = "app-journey_checkout_popup_display_back_tap")

    /**
     * The sealed objects supply the property names "source" and "url" used as keys in
     * buildEventProperties.
     */
    sealed class PopupEventProperty(
        name: String,
    ) : AnalyticsPropertyName(name) {

        object SourceProperty : PopupEventProperty("source")

        object UrlProperty : PopupEventProperty("url")
    }
}
