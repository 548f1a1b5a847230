/*
 * Checkout-stage settings, where both the support details and the estimate tag may be absent.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.estimate.Tag
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CheckoutStage(
    val support: Support?,
    val tag: Tag?
)
