/*
 * Singleton payment-method navigation cases. Each one is also a BadgeEvent, so it can be used
 * wherever badge events are accepted.
 */
package menu

sealed class PaymentMethodNavigation: BadgeEvent {
    data object AddPaymentMethod : PaymentMethodNavigation()
    data object PaymentMethodAboutExpired : PaymentMethodNavigation()
    data object PaymentMethodExpired : PaymentMethodNavigation()
    data object PaymentMethodUnavailable : PaymentMethodNavigation()
}
