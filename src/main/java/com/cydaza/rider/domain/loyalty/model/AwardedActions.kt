/*
 * Pairs a description text with an ordered list of AwardedAction entries.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AwardedActions(
    val description: String,
    val actions: List<AwardedAction>
)
