/*
 * Holds a description text alongside a list of Challenge items.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ExtraChallenges(
    val description: String,
    val items: List<Challenge>
)
