/*
 * Immutable value pairing an integer price with its formatted text and currency code.
 */
package com.cydaza.rider.domain.gpay

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class GPayPriceInfo(
    val price: Int,
    val priceFormated: String,
    val currencyCode: String
)
