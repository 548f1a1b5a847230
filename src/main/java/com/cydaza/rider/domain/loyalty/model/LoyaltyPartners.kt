/*
 * Top-level partner listing: a required title, an optional subtitle, a nullable list of
 * LoyaltyPartnerEntry items and an optional emptyMessage.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyPartners(val title: String,
                           val subtitle: String?,
                           val list: List<LoyaltyPartnerEntry>?,
                           val emptyMessage: String?)
