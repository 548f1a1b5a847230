/*
 * Groups a title, description and list of Challenge items with optional rich-text info and
 * optional empty-state content, and implements UniqueIdentifiable.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ChallengesInfo(
    val title: String,
    val info: LoyaltyDetailsRichText?,
    val description: String,
    val challenges: List<Challenge>,
    val emptyState: ChallengesEmptyState?
) : UniqueIdentifiable
