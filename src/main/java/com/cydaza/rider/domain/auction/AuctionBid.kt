/*
 * Describes a bid as amount and step in cents, plus currency.
 */
package com.cydaza.rider.domain.auction

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AuctionBid(
    val amountInCents: Long,
    val currency: String,
    val stepInCents: Long
)
