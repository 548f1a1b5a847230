/*
 * Wire names of app analytics events; the estimation values are shared with the Adjust mapping and
 * the first-estimation check.
 */
package analytics4

enum class AnalyticsEventName(val value: String) {
    JOURNEY_ORDER("app-journey_order"),
    JOURNEY_ESTIMATION("app-journey_checkout_estimation_loaded"),
    JOURNEY_FIRST_ESTIMATION("app-journey_checkout_first_estimation_loaded"),
    JOURNEY_NOT_FOUND_VIEW("app-journey_not_found_view"),
    SIGNUP_SUCCESS("signup-success"),
    PAYMENT_METHOD_OPTIONS_VIEW("app-payment_methods_options_view")
}
