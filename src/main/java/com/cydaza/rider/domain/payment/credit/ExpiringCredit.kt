/*
 * Carries only a display-ready amount of expiring credit, with no numeric value.
 */
package com.cydaza.rider.domain.payment.credit

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ExpiringCredit(
    val formattedAmount: String
)
