/*
 * Holds current, previous and next LoyaltyLevel values; each may be null.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LevelInfo(
    val current: LoyaltyLevel?,
    val previous: LoyaltyLevel?,
    val next: LoyaltyLevel?
)
