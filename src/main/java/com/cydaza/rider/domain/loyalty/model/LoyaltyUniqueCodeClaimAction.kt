/*
 * Holds a claim action's label and the seconds until the next claim, or null.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyUniqueCodeClaimAction(val label: String, val nextClaimInSeconds: Int?)
