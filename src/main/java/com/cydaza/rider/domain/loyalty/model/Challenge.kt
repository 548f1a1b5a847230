/*
 * String fields summarising one challenge; unlike ChallengeDetails it has no steps, actions or
 * completion flag.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Challenge(
    val id: String,
    val challengeConversionLabel: String,
    val image: String,
    val title: String,
    val subtitle: String,
    val subtitleClass: String
)
