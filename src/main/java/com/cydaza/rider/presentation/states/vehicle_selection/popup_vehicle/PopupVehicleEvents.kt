/*
 * Analytics events for the vehicle popup, all built on AnalyticsEvent. The four subclasses cross
 * two event names, click and launch, with two sources, menu and vehicle selector. Each passes a
 * two-entry parameter map from buildParams holding the lowercased source name and the url. For
 * example, VehiclePopupSelectorClickEvent("u") yields name "app-click_vehicle_popup" with source
 * "vehicle_selector" and url "u".
 */
package com.cydaza.rider.presentation.states.vehicle_selection.popup_vehicle

import com.cydaza.rider.domain.analytics.AnalyticsEvent
import com.cydaza.rider.domain.analytics.EventKey
import com.cydaza.rider.domain.analytics.EventParamValue
import com.cydaza.rider.extension.EventValues
import java.util.Locale

sealed class PopupVehicleEvents(name: String, params: Map<EventKey, EventParamValue<*>>) : AnalyticsEvent(name, params) {

    protected companion object {

        /**
         * Creates new key objects on each call, and both values are wrapped through
         * EventValues.wrap.
         */
        protected fun buildParams(source: SourceType, url: String): Map<EventKey, EventParamValue<*>> = mapOf(
                Pair(EventParamKey.SourceParamKey(), EventValues.wrap(source.toLowerCaseName())),
                Pair(EventParamKey.UrlParamKey(), EventValues.wrap(url))
                )

        protected enum class SourceType {
            MENU,
            VEHICLE_SELECTOR;

            // Locale.ROOT keeps the result independent of the device locale, so MENU always
            // becomes "menu" even under locales with special casing rules.
            fun toLowerCaseName(): String = this.name.lowercase(Locale.ROOT)
        }
    }

    class VehiclePopupMenuClickEvent(url: String) : PopupVehicleEvents("app-click_vehicle_popup", buildParams(SourceType.MENU, url))

    class VehiclePopupSelectorClickEvent(url: String) : PopupVehicleEvents("app-click_vehicle_popup", buildParams(SourceType.VEHICLE_SELECTOR, url))

    class VehiclePopupMenuLaunchEvent(url: String) : PopupVehicleEvents("app-click_vehicle_popup_launch", buildParams(SourceType.MENU, url))

    class VehiclePopupSelectorLaunchEvent(url: String) : PopupVehicleEvents("app-click_vehicle_popup_launch", buildParams(SourceType.VEHICLE_SELECTOR, url))

    /**
     * Key names "source" and "url" are the parameter names sent with every event here.
     */
    protected sealed class EventParamKey(name: String) : EventKey(name) {
        class SourceParamKey : EventParamKey("source")
        class UrlParamKey : EventParamKey("url")
    }

}
