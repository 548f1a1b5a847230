/*
 * Ties a loyalty level to the goal value that Progress measures against.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ProgressGoal(val level: LoyaltyLevel, val goal: Int)
