/*
 * Plain data holder pairing a payment method's title with its icon URL.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LegacyStatePaymentMethod(
    val title: String,
    val iconUrl: String
)
