/*
 * Four string fields describing one action offered for a challenge, including its deeplink.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ChallengeAction(
    val id: String,
    val label: String,
    val subclass: String,
    val deeplink: String
)
