/*
 * Groups loyalty details, an optional stored progress entry and an onboarding-display flag into
 * one immutable value.
 */
package loyalty.nextlevel

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry

internal data class LoyaltyNextLevelInfo(
    val loyaltyDetails: LoyaltyDetails,
    val storedProgress: LoyaltyProgressEntry?,
    val shouldShowOnboarding: Boolean,
)
