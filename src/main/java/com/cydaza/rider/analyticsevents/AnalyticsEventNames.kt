/*
 * Analytics event identifiers, each constant holding its literal name string in value.
 */
package com.cydaza.rider.analyticsevents

enum class AnalyticsEventNames(val value: String) {
  JOURNEY_ORDER("app-journey_order"),
  JOURNEY_NOT_FOUND_VIEW("app-journey_not_found_view"),
  SIGNUP_SUCCESS("signup-success"),
  PAYMENT_METHODS_ADD("app-payment_methods_add");
}
