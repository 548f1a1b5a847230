/*
 * Immutable value holding one step's title, description and completion flag.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ChallengeStep(
    val title: String,
    val description: String,
    val completed: Boolean
)
