/*
 * Optional code block on LoyaltyPartnerDetail, null by default there; all four fields are
 * nullable, including the code itself.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyPartnerUniqueCode(val code: String?,
                                    val codePlaceholder: String?,
                                    val claimAction: LoyaltyUniqueCodeClaimAction?,
                                    val notAvailableLabel: String?)
