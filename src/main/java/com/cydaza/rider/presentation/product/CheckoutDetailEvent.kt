/*
 * Defines the two analytics events for the checkout product detail screen, each sending its fixed
 * event name with the product name under the product_name property.
 */
package com.cydaza.rider.presentation.product

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

sealed class CheckoutDetailEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    /**
     * Tracked only after loadProduct finds a view state; a missing product name arrives here as an
     * empty string.
     */
    class ViewDetailEvent(
        productName: String
    ) : CheckoutDetailEvent(
        name = "app-journey_checkout_detail_view",
        properties = mapOf(
            AnalyticsPropertyName("product_name") to productName.stringWrapper()
        )
    )

    class TapInfoEvent(
        productName: String
    ) : CheckoutDetailEvent(
        name = "app-journey_checkout_detail_info_tap",
        properties = mapOf(
            AnalyticsPropertyName("product_name") to productName.stringWrapper()
        )
    )
}
