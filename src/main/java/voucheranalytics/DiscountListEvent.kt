package voucheranalytics

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class DiscountListEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /** The list of discounts was shown; the source names the screen it was on. */
    class Shown(source: DiscountSource) :
        DiscountListEvent("app-discount_list_view", mapOf(AnalyticsPropertyName("source") to source.value.stringWrapper()))
}
