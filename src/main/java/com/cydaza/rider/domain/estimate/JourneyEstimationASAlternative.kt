/*
 * Immutable value holding one alternative journey estimate: its eligibility criteria, length and
 * distance figures, time and price messages, icon URL and Asset.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.movo.domain.asset.Asset
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class JourneyEstimationASAlternative (
    val eligibilityCriteria: String,
    val journeyLength: Int,
    val distanceToAsset: Int,
    val messageTime: String,
    val messagePrice: String,
    val iconURL: String,
    val asset: Asset
)
