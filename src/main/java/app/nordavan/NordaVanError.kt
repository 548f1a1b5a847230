/*
 * Checkout state counts as an error only when its one module is a Message.
 */
package app.nordavan

import app.checkout.components.CheckoutVisualModule as CheckoutVisualModule2

fun CheckoutV5State.isError() =
    modules.size == 1 && modules.first() is CheckoutVisualModule2.Message
