/*
 * Analytics event for a checkout saldo error, with one property: the credit status pair.
 */
package app.analytics.checkout

import analytics2.AnalyticsEvent
import app.credit.usecase.AvailabilityState
import app.credit.usecase.toStatusPair
import collections.MapFactory

/**
 * The boolean is mapped through AvailabilityState.fromEnabled before it is paired.
 */
class PaymentMethodSaldoErrorEvent(creditStatus: Boolean) : AnalyticsEvent(
    "app-journey_checkout_pm_saldo_error",
    MapFactory.singletonMapOf(AvailabilityState.fromEnabled(creditStatus).toStatusPair())
)
