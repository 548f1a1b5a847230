/*
 * Defines the analytics events for the account menu as subclasses of AnalyticsEvent, each with a
 * fixed event name and a property map. The tab view event carries no properties. The tap event
 * carries one property, keyed by SectionKey.Section, whose value is the tapped Section's string.
 */
package com.cydaza.rider.presentation.my_account

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class MyAccountEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    data object MenuTabView : MyAccountEvent("app-account_menu_tab_view", emptyMap())

    /**
     * For example, Section.PLACES sends "app-account_menu_tab_tap" with the property "section" set
     * to "places".
     */
    internal class MenuTabTapEvent(section: Section) : MyAccountEvent(
        name = "app-account_menu_tab_tap",
        properties = mapOf(SectionKey.Section to section.sectionName.stringWrapper())
    )

    /**
     * sectionName is the exact string sent as the property value, not the enum name.
     */
    internal enum class Section(val sectionName: String) {
        PERSONAL_INFORMATION("personal_information"),
        ACCESSIBILITY("accessibility"),
        PLACES("places"),
        DOCUMENT_VALIDATION("document_validation"),
        JOURNEY_PREFERENCES("journey_preferences"),
        AIRLINES_PROGRAM("airlinesprogram")
    }

    /**
     * Sealed so that property keys for these events are limited to the objects declared here.
     */
    internal sealed class SectionKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        data object Section : SectionKey("section")
    }
}
