/*
 * Groups the optional action lists for journeys and for assets.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Actions(
    val journey: List<ActionItem>?,
    val asset: List<ActionItem>?,
)
