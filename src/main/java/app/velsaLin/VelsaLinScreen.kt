/*
 * Sealed set of analytics screen events; its Route object, tracked when the picker view attaches,
 * has a fixed name and no properties.
 */
package app.velsaLin

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class VelsaLinScreen(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(name, properties) {

    object Route : VelsaLinScreen(SCREEN_EDIT_MAP)

    companion object {
        private const val SCREEN_EDIT_MAP = "app-pick_location_on_map_view"
    }
}
