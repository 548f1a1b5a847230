/*
 * Combines current and upcoming loyalty state, progress, level benefits, awarded actions,
 * challenges and an FAQ link into one immutable UniqueIdentifiable value.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyDetails(
    val currentState: LoyaltyCurrentState,
    val upcomingState: LoyaltyUpcomingState,
    val progressState: Progress,
    val levelsBenefits: LevelsBenefits,
    val awardedActions: AwardedActions,
    val challenges: ExtraChallenges,
    val faqUrl: String,
    val corporateLinking: LoyaltyCorporateLinking?,
) : UniqueIdentifiable
