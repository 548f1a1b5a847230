/*
 * Lists the payment method filters with the raw value the repository receives; NONE has null.
 */
package payment8

enum class PaymentMethodFilter(val rawValue: String?) {
    NONE(null),
    MENU("menu"),
    DEBT("debt"),
    KASH_WALLET("kash_checkout"),
    AS_CHECKOUT("as_checkout"),
    RH_CHECKOUT("rh_checkout")
}
