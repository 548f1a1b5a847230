/*
 * Each event passes a fixed name and a property map to AnalyticsEvent. Events with data build
 * their map through propertiesOf. The three object events keep the default empty map.
 */
package wallet2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

/**
 * Analytics events of the wallet: each subclass fixes the event name and its properties.
 */
sealed class WalletEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * The two property keys the recharge events can carry: amount and payment_method.
     */
    sealed class WalletProperty(propertyName: String) : AnalyticsPropertyName(propertyName) {
        data object AmountProperty : WalletProperty("amount")
        data object PaymentMethodProperty : WalletProperty("payment_method")
    }

    data object WalletViewEvent : WalletEvent("app-wallet_view")

    data object RechargeTapEvent : WalletEvent("app-wallet_recharge_tap")

    data object OptionsViewEvent : WalletEvent("app-wallet_recharge_options_view")

    /**
     * For example, amount "10" with a null payment method gives a map holding only amount to "10".
     */
    class RechargePayOptionsTapEvent(amount: String?, paymentMethod: String?) :
        WalletEvent("app-wallet_recharge_options_payment_tap", propertiesOf(amount, paymentMethod))

    class OptionsContinueTapEvent(amount: String?, paymentMethod: String?) :
        WalletEvent("app-wallet_recharge_options_continue_tap", propertiesOf(amount, paymentMethod))

    /**
     * The total to pay is sent under the amount key, so confirmation events and option events
     * share one property name.
     */
    class RechargeConfirmViewEvent(totalToPay: String?, paymentMethod: String?) :
        WalletEvent("app-wallet_recharge_confirmation_view", propertiesOf(totalToPay, paymentMethod))

    class RechargeConfirmTapEvent(totalToPay: String?, paymentMethod: String?) :
        WalletEvent("app-wallet_recharge_confirmation_tap", propertiesOf(totalToPay, paymentMethod))

    /**
     * Null is passed for the amount, so this event carries at most the payment method.
     */
    class SuccessViewEvent(paymentMethod: String?) :
        WalletEvent("app-wallet_recharge_success_view", propertiesOf(null, paymentMethod))

    /**
     * A null argument adds no entry at all. propertiesOf(null, null) gives an empty map, the same
     * as the object events.
     */
    companion object {
        // Properties with no value are left out.
        private fun propertiesOf(amount: String?, paymentMethod: String?): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            listOfNotNull(
                amount?.let { WalletProperty.AmountProperty to AnalyticsValue(it) },
                paymentMethod?.let { WalletProperty.PaymentMethodProperty to AnalyticsValue(it) },
            ).toMap()
    }
}
