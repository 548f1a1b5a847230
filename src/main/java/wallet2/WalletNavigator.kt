package wallet2

import app.balance.RechargeOption
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import ixdenia.rechargeoptions.PaymentMethodUIModel

/**
 * Moves between the wallet's screens: balance history, recharge options, recharge confirmation
 * and the payment and onboarding screens they lead to.
 */
interface WalletNavigator {

    fun goBack()

    fun navigateToBalanceHistory(
        showSuccess: Boolean,
        type: String?,
        isRecharge: Boolean,
        source: WalletEntrySource
    )

    fun navigateToRecharge(source: WalletEntrySource)

    fun navigateToRechargeConfirmation(
        rechargeOption: RechargeOption,
        currentBalanceFormatted: String,
        paymentMethod: PaymentMethodUIModel,
        tosUrl: String,
        gPayGatewayConfig: GPayGatewayConfig?
    )

    fun navigateToPaymentMethods()

    fun navigateToPaymentSetup()

    fun navigateToRalroLor()

    fun openUrl(url: String)
}
