/*
 * Describes one benefit entry with slug, icon, title, optional subtitle and subtitle class,
 * featured flag and LoyaltyBenefit kind; isInteractable is recomputed on every read from benefit
 * and interactable.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyBenefitEntry(
    val slug: String,
    val icon: String,
    val title: String,
    val subtitle: String?,
    val subtitleClass: String?,
    val interactable: Boolean,
    val benefit: LoyaltyBenefit,
    val featured: Boolean
) {
    // Only some benefit types honour the interactable flag; the rest are never interactable.
    val isInteractable: Boolean
        get() = when (benefit) {
            // For example, PRIORITY_PASS with interactable true still yields false.
            LoyaltyBenefit.DISCOUNT,
            LoyaltyBenefit.PARTNERSHIPS,
            LoyaltyBenefit.CREDIT,
            LoyaltyBenefit.ALLIANCES -> interactable
            else -> false
        }
}
