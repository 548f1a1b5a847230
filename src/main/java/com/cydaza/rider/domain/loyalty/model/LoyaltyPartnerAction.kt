/*
 * Partner action with optional link, text and disclaimer, plus a flag for whether it is enabled.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyPartnerAction(
    val link: String?,
    val text: String?,
    val disclaimer: String?,
    val enabled: Boolean,
)
