/*
 * Payment-method error codes, each paired with the string it reports.
 */
package app.analytics.journey

enum class ProductPaymentMethodError(val value: String) {
    SELECTED_PAYMENT_METHOD_NO_AVAILABLE_FOR_PRODUCT("selected_payment_method_not_available_for_product")
}
