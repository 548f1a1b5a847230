/*
 * Turns domain PaymentMethod objects into rows for the payment method list. toUiStates maps each
 * element through toPaymentMethod, which copies the display fields and calls toUiState to choose
 * the row's PaymentMethodItemState from the list mode. Every state built here starts with
 * isLoading = false.
 */
package app.di.modules4

import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import payment.method.PaymentMethodStatus
import payment8.PaymentMethod

fun PaymentMethod.toUiState(
    currentListState: PaymentMethodsMode
): PaymentMethodItemState {

    // The when is an expression with no else branch, so it must cover every mode, and a new
    // PaymentMethodsMode value will not compile until it gets a branch.
    return when (currentListState) {
        PaymentMethodsMode.SELECTABLE,
        PaymentMethodsMode.GETTING,
        PaymentMethodsMode.SELECTING -> {
            // EXPIRED is checked before isCurrent, so an expired current method is shown as
            // Expired, not Selected.
            when {
                state == PaymentMethodStatus.EXPIRED -> PaymentMethodItemState.Expired(isLoading = false)
                this.isCurrent -> PaymentMethodItemState.Selected(isLoading = false, viewClickable = false)
                else -> PaymentMethodItemState.Default(isLoading = false)
            }
        }
        // Same order of checks as above; the only difference is that the current method stays
        // clickable.
        PaymentMethodsMode.ORDER_CHECKOUT -> {
            when {
                state == PaymentMethodStatus.EXPIRED -> PaymentMethodItemState.Expired(isLoading = false)
                this.isCurrent -> PaymentMethodItemState.Selected(isLoading = false, viewClickable = true)
                else -> PaymentMethodItemState.Default(isLoading = false)
            }
        }
        PaymentMethodsMode.EDITABLE,
        PaymentMethodsMode.DELETING ->  {
            // The same isStandardMethod() result also fills editableByUser in toPaymentMethod.
            val isDeleteEnable = isStandardMethod()

            PaymentMethodItemState.Editable(isLoading = false, deleteButtonEnabled = isDeleteEnable)
        }
    }
}

fun List<PaymentMethod>.toUiStates(
    currentListState: PaymentMethodsMode
): List<PaymentMethodUiState> {
    // Keeps the input order and makes one row per method; an empty list gives an empty list.
    return this.map {
        it.toPaymentMethod(
            currentListState = currentListState
        )
    }
}

internal fun PaymentMethod.toPaymentMethod(
    currentListState: PaymentMethodsMode
): PaymentMethodUiState.PaymentMethod {
    return PaymentMethodUiState.PaymentMethod(
        id = this.id,
        title = TextWrapper(this.title),
        subtitle = this.subtitle?.let { TextWrapper(it) },
        gatewayType = this.gatewayType,
        variant = this.variant,
        state = this.state,
        uiState = this.toUiState(currentListState = currentListState),
        icon = ImageSource.UrlSource(this.iconUrl),
        editableByUser = this.isStandardMethod()
    )
}
