/*
 * Holds a wallet's numeric balance beside its display text, plus optional expiring credit.
 */
package com.cydaza.rider.domain.payment.credit

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CreditWallet(
    val walletId: String,
    val currency: String,
    val balance: Float,
    val formattedBalance: String,
    val expiringCredit: ExpiringCredit?
)
