/*
 * Immutable value pairing the current loyalty level with its description, validity text and
 * benefits.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyCurrentState(
    val level: LoyaltyLevel,
    val description: String,
    val validityInfo: String,
    val benefits: List<LoyaltyBenefitEntry>,
)
