/*
 * Analytics event for a checkout add-payment-method tap, carrying only its name.
 */
package app.analytics.checkout

import analytics2.AnalyticsEvent

class AddPaymentMethodTapEvent : AnalyticsEvent("app-journey_checkout_pm_add_tap")
