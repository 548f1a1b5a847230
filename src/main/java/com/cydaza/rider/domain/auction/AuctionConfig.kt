/*
 * Recommended, minimum and maximum prices and step, all in cents, with one currency.
 */
package com.cydaza.rider.domain.auction

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AuctionConfig(
    val recommendedPriceInCents: Long,
    val minPriceInCents: Long,
    val maxPriceInCents: Long,
    val stepInCents: Long,
    val currency: String
)
