/*
 * Immutable record of one featured loyalty partner: slug, icon URL, title, optional subtitle.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class FeaturedLoyaltyPartnerEntry(
    val partnerSlug: String,
    val iconUrl: String,
    val title: String,
    val subtitle: String?,
)
