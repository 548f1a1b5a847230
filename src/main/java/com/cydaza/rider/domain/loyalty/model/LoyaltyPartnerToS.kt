/*
 * Pairs non-null terms-of-service data with its LoyaltyToSType; every LoyaltyPartnerDetail carries
 * one.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyPartnerToS(val type: LoyaltyToSType,
                             val data: String)
