package app.analytics.payment

import viewstate.ViewState
import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import payment7.PaymentMethodOption

/**
 * Holds the one-shot arguments PaymentPresenter reads when PaymentView attaches: the entry source,
 * the product id, an optional payment option to open, flags that force the add-method or debt
 * screen, and whether to track profile verification. Optional fields default to null or false, so
 * a state built from source and productId alone routes purely by the user's account. equals,
 * hashCode and toString are written by hand over all six fields. hashCode folds each field in with
 * the factor 31 and counts a null productId or paymentOption as 0.
 */
internal class PaymentViewState(
    val source: EntryPoint,
    val productId: String?,
    val paymentOption: PaymentMethodOption? = null,
    val shouldJumpToAddPaymentMethodDirectly: Boolean = false,
    val shouldJumpToDebtDirectly: Boolean = false,
    val shouldTrackProfileVerificationEvent: Boolean = false
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentViewState) return false

        if (source != other.source) return false
        if (productId != other.productId) return false
        if (paymentOption != other.paymentOption) return false
        if (shouldJumpToAddPaymentMethodDirectly != other.shouldJumpToAddPaymentMethodDirectly) return false
        if (shouldJumpToDebtDirectly != other.shouldJumpToDebtDirectly) return false
        if (shouldTrackProfileVerificationEvent != other.shouldTrackProfileVerificationEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (paymentOption?.hashCode() ?: 0)
        result = 31 * result + shouldJumpToAddPaymentMethodDirectly.hashCode()
        result = 31 * result + shouldJumpToDebtDirectly.hashCode()
        result = 31 * result + shouldTrackProfileVerificationEvent.hashCode()
        return result
    }

    override fun toString(): String =
        "PaymentViewState(source=$source, productId=$productId, paymentOption=$paymentOption" +
            ", shouldJumpToAddPaymentMethodDirectly=$shouldJumpToAddPaymentMethodDirectly" +
            ", shouldJumpToDebtDirectly=$shouldJumpToDebtDirectly" +
            ", shouldTrackProfileVerificationEvent=$shouldTrackProfileVerificationEvent)"
}
