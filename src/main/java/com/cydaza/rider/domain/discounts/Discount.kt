/*
 * Holds one discount offer's display text, usage limit, percentage and source type, and exposes
 * its id as the key required by Keyed.
 */
package com.cydaza.rider.domain.discounts

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate
import discounts.DiscountType

@DontObfuscate
data class Discount(
    val id: String,
    val title: String,
    val subtitle: String?,
    val details: List<String>,
    val formattedMaxAmount: String?,
    val useLimit: Int?,
    val percent: Float?,
    val source: DiscountType
) : Keyed<String> {
    /**
     * A getter evaluated on each read, so the key always equals id.
     */
    override val key get() = id
}
