/*
 * Analytics event for switching the checkout payment method. It carries the old method's name and
 * state and the new method's name, each wrapped with stringWrapper and keyed by the nested
 * property names.
 */
package app.analytics.checkout

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import app.ui.utils.stringWrapper
import collections.MapUtils

/**
 * The three constructor strings are used only to build the property map handed to the base event.
 */
class PaymentMethodChangeTapEvent(
    oldMethod: String,
    oldState: String,
    newMethod: String
) : AnalyticsEvent(
    "app-journey_checkout_pm_change_tap",
    MapUtils.mapOfPairs(
        EventProperty.OldPaymentMethodName to stringWrapper(oldMethod),
        EventProperty.OldPaymentMethodState to stringWrapper(oldState),
        EventProperty.NewPaymentMethodName to stringWrapper(newMethod)
    )
) {

    /**
     * Sealed set of property keys; the new method's key is plain payment_method_name, without a
     * new_ prefix.
     */
    sealed class EventProperty(property: String) : AnalyticsPropertyName(property) {
        object NewPaymentMethodName : EventProperty("payment_method_name")
        object OldPaymentMethodName : EventProperty("old_payment_method_name")

        object OldPaymentMethodState : EventProperty("old_payment_method_state")
    }
}
