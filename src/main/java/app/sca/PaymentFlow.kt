/*
 * Payment flows that can be given to SCA authorization, each with a fixed string value.
 */
package app.sca

enum class PaymentFlow(val value: String) {
    CreateCreditCard("add-payment-method"),
    KashWallet("kash-wallet-top-up")
}
