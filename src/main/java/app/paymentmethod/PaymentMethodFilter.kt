/*
 * Maps each PaymentMethodFilter to its query string value, with NONE giving null.
 */
package app.paymentmethod

import payment7.PaymentMethodFilter

fun PaymentMethodFilter.toQueryParam(): String? = this.toQueryValue()

/**
 * The when is an expression over the enum, so a new constant fails to compile until it is mapped
 * here.
 */
private fun PaymentMethodFilter.toQueryValue(): String? = when (this) {
    PaymentMethodFilter.DEBT -> "debt"
    PaymentMethodFilter.ONBOARDING_NEW_USERS -> "onboarding_new_users"
    PaymentMethodFilter.KASH_TOP_UPS -> "kash_checkout"
    PaymentMethodFilter.CHECKOUT_V4 -> "checkout_v4"
    PaymentMethodFilter.NONE -> null
}
