/*
 * Holds whether loyalty is enabled, the current level (which may be null) and its benefits.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyStatus(
    val enabled: Boolean,
    val level: LoyaltyLevel?,
    val benefits: List<LoyaltyBenefit>
) : UniqueIdentifiable
