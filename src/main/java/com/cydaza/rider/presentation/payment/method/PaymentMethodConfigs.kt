/*
 * Builds the content of the result screen shown after a payment method is added. The methods are
 * default methods on an interface, so any class that implements it inherits them. Each method
 * returns a ResultConfig.SuccessConfig using the success card icon and string resources.
 */
package com.cydaza.rider.presentation.payment.method

import com.cydaza.rider.R
import app.imageloader.TextWrapper

interface PaymentMethodConfigs {

    /**
     * Both button taps run the caller's lambdas unchanged. The subtitle button belongs to the
     * preauthorization message.
     */
    fun getPreauthSuccessConfig(
        onMainButtonTapped: () -> Unit,
        onSubtitleButtonTapped: () -> Unit,
    ): ResultConfig.SuccessConfig = ResultConfig.SuccessConfig(
        iconRes = R.drawable.ic_creditcard_success,
        title = TextWrapper(R.string.payments_add_card_success_title),
        subtitle = TextWrapper(R.string.adding_payment_method_preauth_message),
        subtitleActionButton = ResultConfig.ButtonConfig(
            TextWrapper(R.string.adding_payment_method_preauth_success_know_more),
            onSubtitleButtonTapped,
        ),
        mainButtonConfig = ResultConfig.ButtonConfig(
            TextWrapper(R.string.labels_confirm),
            onMainButtonTapped,
        ),
    )

    /**
     * Only the icon and title are set, so the subtitle and both buttons keep their null defaults.
     */
    fun getAddPaymentMethodSuccessConfig(): ResultConfig.SuccessConfig = ResultConfig.SuccessConfig(
        iconRes = R.drawable.ic_creditcard_success,
        title = TextWrapper(R.string.payments_add_payment_method_success),
    )

}
