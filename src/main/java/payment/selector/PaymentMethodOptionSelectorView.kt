/*
 * Contract the selector presenter drives: toolbar variants per entry point, disclaimer visibility,
 * and the option or loading rows to display.
 */
package payment.selector

import payment.selector.base.PaymentMethodOptionsView

interface PaymentMethodOptionSelectorView : PaymentMethodOptionsView {
    fun showAddMethodToolbar()
    fun hideDisclaimer()
    fun showPaymentMethods(paymentMethodOptions: List<PaymentMethodOptionItem>)
    fun showLoading(loadingConfig: List<PaymentMethodOptionItem>)
    fun showDisclaimer()
    fun showDeeplinkToolbar()
    fun showSignupToolbar()
}
