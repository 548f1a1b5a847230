/*
 * One cost breakdown line: a description with its preformatted cost text, plus an optional info
 * alert and supplement kind.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.pricing.InfoAlert
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class CostBreakdownItem(
        val description: String,
        val displayFormattedCost: String,
        val infoAlert: InfoAlert?,
        val kind: SupplementType?
)
