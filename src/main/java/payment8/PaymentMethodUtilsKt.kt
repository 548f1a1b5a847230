/*
 * Filters and marks lists of payment methods. removeAsWallets drops AS_WALLET methods only under
 * RH_CHECKOUT. When told to override, markCurrent sets isCurrent to true on every AS_WALLET method
 * and to false on all others; otherwise it returns each element unchanged.
 */
package payment8

fun List<PaymentMethod>.filterForCheckout(
        filter: PaymentMethodFilter
): List<PaymentMethod> {
    return removeAsWallets(filter)
}

fun List<PaymentMethod>.markCurrent(
        shouldOverride: Boolean
): List<PaymentMethod> {
    return applyCurrentOverride(shouldOverride)
}

fun List<PaymentMethod>.removeAsWallets(
        filter: PaymentMethodFilter
): List<PaymentMethod> = filter { paymentMethod ->
    !(filter == PaymentMethodFilter.RH_CHECKOUT && paymentMethod.isIxdeNia)
}

private fun List<PaymentMethod>.applyCurrentOverride(override: Boolean): List<PaymentMethod> {
    return this.map { paymentMethod ->
        if (override) {
            when (paymentMethod.isIxdeNia) {
                true -> paymentMethod.copy(isCurrent = true)
                else -> paymentMethod.copy(isCurrent = false)
            }
        } else {
            paymentMethod
        }
    }
}
