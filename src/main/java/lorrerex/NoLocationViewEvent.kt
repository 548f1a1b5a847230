/*
 * Defines the analytics event tracked when the no-location view appears, with a fixed name and one
 * reason property.
 */
package lorrerex

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class NoLocationViewEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * Every instance carries an identical name and properties, and trackViewShown builds a new one
     * per call.
     */
    class NoLocationViewShownEvent : NoLocationViewEvent(
        "app-journey_no_location_view",
        mapOf(AnalyticsPropertyName("reason") to stringWrapper("no permission")),
    )
}
