/*
 * Screen modes stored by the view; the presenter branches on each of them.
 */
package app.di.modules4

enum class PaymentMethodsMode {
    GETTING,
    SELECTING,
    EDITABLE,
    DELETING,
    SELECTABLE,
    ORDER_CHECKOUT
}
