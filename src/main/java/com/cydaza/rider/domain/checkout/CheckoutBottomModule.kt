package com.cydaza.rider.domain.checkout

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * [CheckoutBottomModule] represents a module displayed in the bottom section of the checkout view.
 */
@DontObfuscate
sealed class CheckoutBottomModule
