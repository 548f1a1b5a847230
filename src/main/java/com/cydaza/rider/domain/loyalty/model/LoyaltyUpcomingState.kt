/*
 * Describes an upcoming loyalty level with its activation, retention and next-level texts, plus
 * unblocked and optional blocked benefits.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyUpcomingState(
    val level: LoyaltyLevel,
    val description: String,
    val activationInfo: String,
    val retentionLevelSummary: String,
    val toNextLevelInfo: String?,
    val toNextLevelProgress: Int?,
    val unblockedBenefits: Benefits,
    val blockedBenefits: Benefits?
)
