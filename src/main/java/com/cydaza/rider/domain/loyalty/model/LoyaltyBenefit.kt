/*
 * Enumerates seven benefit kinds; LoyaltyBenefitEntry.isInteractable uses the kind to decide
 * whether its interactable flag counts.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class LoyaltyBenefit {
    DISCOUNT,
    PREMIUM_SUPPORT,
    PRIORITY_PASS,
    PREMIUM_DRIVERS,
    PARTNERSHIPS,
    CREDIT,
    ALLIANCES
}
