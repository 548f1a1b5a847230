/*
 * One item of LoyaltyPartners.list, identified by partnerSlug; logoUrl and title are required,
 * while colour, subtitle and caption may be null.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyPartnerEntry(val partnerSlug: String,
                               val backgroundColor: String?,
                               val logoUrl: String,
                               val title: String,
                               val subtitle: String?,
                               val caption: String?)
