package ixdenia.rechargeoptions

import payment8.PaymentMethod2

/**
 * Every method starts unselected; only one reporting isCurrent() starts expanded.
 */
fun PaymentMethod2.toPaymentMethodState(): PaymentMethodUIModel =
    PaymentMethodUIModel(
        paymentMethod = this,
        isSelected = false,
        isExpanded = isCurrent(),
    )
