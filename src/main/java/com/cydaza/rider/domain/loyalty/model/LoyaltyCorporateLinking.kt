/*
 * Pairs a corporate linking status with an optional email and validation timestamp.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date

@DontObfuscate
data class LoyaltyCorporateLinking(
    val status: LoyaltyCorporateStatus,
    val email: String?,
    val validatedAt: Date?
)
