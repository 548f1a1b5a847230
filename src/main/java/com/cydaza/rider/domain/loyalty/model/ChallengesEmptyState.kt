/*
 * Pairs a required image string with a required description text.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ChallengesEmptyState(
    val image: String,
    val description: String
)
