/*
 * Breakdown lines plus optional formatted total and out-of-zone cost strings.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Costs(
    val breakdown: List<CostBreakdownItem>,
    val formattedCost: String?,
    val outOfZoneCostFormatted: String?
)
