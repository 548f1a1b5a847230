/*
 * Analytics event for a checkout saldo toggle tap, with one property.
 */
package app.analytics.checkout

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import app.ui.utils.stringWrapper
import collections.MapFactory

/**
 * The action key is built inline rather than from a sealed key, and holds the enum's stringValue,
 * either on or off.
 */
class PaymentMethodSaldoTapEvent(action: ToggleAction) : AnalyticsEvent(
    "app-journey_checkout_pm_saldo_tap",
    MapFactory.singletonMapOf(
        AnalyticsPropertyName("action") to stringWrapper(action.stringValue)
    )
)
