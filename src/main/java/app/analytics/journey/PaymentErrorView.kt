/*
 * Payment error analytics events; the no-payment-method case passes no properties, so it is sent
 * with its name and an empty map.
 */
package app.analytics.journey

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class PaymentErrorView(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    class NoPaymentMethodErrorView : PaymentErrorView(
        name = "app-no_payment_method_error_view",
    )
}
