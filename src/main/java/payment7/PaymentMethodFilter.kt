/*
 * Filter values sent along with an optional product id when requesting payment method options.
 */
package payment7

enum class PaymentMethodFilter {
    DEBT,
    KASH_TOP_UPS,
    NONE,
    CHECKOUT_V4,
    ONBOARDING_NEW_USERS
}
