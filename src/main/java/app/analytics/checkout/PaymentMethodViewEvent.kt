/*
 * Analytics event for viewing checkout payment methods, with the credit status pair as its one
 * property.
 */
package app.analytics.checkout

import analytics2.AnalyticsEvent
import app.credit.usecase.AvailabilityState
import app.credit.usecase.toStatusPair
import collections.MapFactory

/**
 * Unlike the error event, takes the state itself, not a boolean.
 */
class PaymentMethodViewEvent(
    creditStatus: AvailabilityState
) : AnalyticsEvent(
    "app-journey_checkout_pm_view",
    MapFactory.singletonMapOf(creditStatus.toStatusPair())
)
