/*
 * Holds both the deactivated and activated discount states, which are never null, plus an
 * isActivated flag.
 */
package com.cydaza.rider.domain.roundtripdiscount

import com.cydaza.rider.domain.utils.DontObfuscate
import unnamed.DiscountState

@DontObfuscate
data class RoundTripDiscountModule(
    val isActivated: Boolean,
    val deactivatedState: DiscountState,
    val activatedState: DiscountState
)
