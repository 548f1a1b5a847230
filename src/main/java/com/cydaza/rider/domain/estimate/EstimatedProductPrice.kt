/*
 * Holds an estimated product price as formatted strings, optional raw amounts and breakdowns, and
 * derives a surge cost from those breakdowns.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.pricing.Breakdown
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class EstimatedProductPrice(
    val breakdowns: List<Breakdown>?,
    val currency: String?,
    val currencySymbol: String?,
    val rawPriceWithDiscount: Int?,
    val formattedBasePrice: String,
    val formattedPriceWithDiscount: String?,
    val formattedSuperscriptedPart: String?,
    val totalForTracking: Int?
) {

    /**
     * Total of the first breakdown whose kind is SupplementType.SurgeTip; null when breakdowns is
     * null or empty, or when no entry has that kind.
     */
    val surgeCost: String?
        get() = breakdowns
            ?.firstOrNull { it.kind is SupplementType.SurgeTip }
            ?.total
}
