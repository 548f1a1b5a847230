package com.cydaza.rider.domain.checkout

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * [CheckoutBottomModule] represents a module displayed in the bottom section of the checkout view.
 */
@DontObfuscate
sealed class CheckoutBottomModule {

    @DontObfuscate
    data class Disclaimer(
        val text: String,
        val style: CheckoutConfiguration.Disclaimer.DisclaimerStyle
    ) : CheckoutBottomModule()

    @DontObfuscate
    data class RoundTripDiscount(
        val isActivated: Boolean
    ) : CheckoutBottomModule()
}
