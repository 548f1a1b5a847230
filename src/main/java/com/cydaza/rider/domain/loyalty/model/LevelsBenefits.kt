/*
 * Keeps a separate LoyaltyBenefitEntry list for each of the bronze, silver and gold tiers.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LevelsBenefits(
    val bronze: List<LoyaltyBenefitEntry>,
    val silver: List<LoyaltyBenefitEntry>,
    val gold: List<LoyaltyBenefitEntry>
)
