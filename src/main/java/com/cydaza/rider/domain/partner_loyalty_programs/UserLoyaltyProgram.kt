/*
 * Immutable pairing of a loyalty card number with an optional program id.
 */
package com.cydaza.rider.domain.partner_loyalty_programs

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class UserLoyaltyProgram(
    val cardNumber: String,
    val loyaltyProgramId: String?
)
