package ixdenia.rechargeoptions

import payment8.PaymentMethod2

/**
 * Every method starts unselected and not loading.
 */
fun PaymentMethod2.toUIModel(): PaymentMethodUIModel =
    PaymentMethodUIModel(
        paymentMethod = this,
        isSelected = false,
        isLoading = false,
    )
