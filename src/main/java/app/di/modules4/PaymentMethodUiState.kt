/*
 * Lists the row kinds in the payment method list: a method row with display data and its item
 * state, a loyalty banner, an add-method entry, and a separator. Only AlliesDiscountBanner and
 * Separator also implement PaymentMethodOptionItem.
 */
package app.di.modules4

import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import loyalty4.LoyaltyAction
import payment.method.PaymentMethodStatus
import payment.selector.PaymentMethodOptionItem
import payment7.GatewayType

sealed class PaymentMethodUiState {
    /**
     * uiState is a var, so a row's item state can be replaced in place while its display fields
     * stay fixed.
     */
    data class PaymentMethod(
        val id: String,
        val title: TextWrapper,
        val subtitle: TextWrapper?,
        val gatewayType: GatewayType,
        val variant: String?,
        val state: PaymentMethodStatus,
        val icon: ImageSource,
        val editableByUser: Boolean,
        var uiState: PaymentMethodItemState
    ) : PaymentMethodUiState()

    data class AlliesDiscountBanner(
        val alliancesNavTarget: LoyaltyAction
    ) : PaymentMethodUiState(), PaymentMethodOptionItem

    /**
     * isEnabled defaults to true and can be changed on the existing instance.
     */
    data class AddPaymentMethodUI(
        var isEnabled: Boolean = true
    ) : PaymentMethodUiState()

    object Separator : PaymentMethodUiState(), PaymentMethodOptionItem
}
