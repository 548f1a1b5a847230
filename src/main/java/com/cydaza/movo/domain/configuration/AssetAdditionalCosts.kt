/*
 * Preformatted selection and booking costs for an asset, plus their itemized breakdown.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetAdditionalCosts(
    val formattedSelectionCost: String,
    val formattedBookingCost: String,
    val breakdownItems: List<AssetCostsBreakdownItem>
)
