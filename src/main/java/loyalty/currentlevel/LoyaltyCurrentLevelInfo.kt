/*
 * Bundles the loyalty details, the onboarding flag and an optional stored progress entry into one
 * value.
 */
package loyalty.currentlevel

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry

internal data class LoyaltyCurrentLevelInfo(
    val loyaltyDetails: LoyaltyDetails,
    val shouldShowOnboarding: Boolean,
    val storedProgress: LoyaltyProgressEntry?
)
