/*
 * Data holder for credit state: display, enabled and zero flags, an optional formatted amount and
 * wallet id, and a required currency.
 */
package com.cydaza.rider.domain.payment.credit

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CreditStatus(
    val shouldDisplay: Boolean,
    val enabled: Boolean,
    val isZero: Boolean,
    val amountFormatted: String?,
    val walletId: String?,
    val currency: String
): UniqueIdentifiable
