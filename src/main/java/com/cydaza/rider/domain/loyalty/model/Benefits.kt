/*
 * Pairs a description text with a list of LoyaltyBenefitEntry items.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Benefits(
    val description: String,
    val benefits: List<LoyaltyBenefitEntry>
)
