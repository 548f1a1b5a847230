/*
 * Immutable disclaimer with a required title and type, plus an optional description, icon URL and
 * more-info details.
 */
package com.cydaza.rider.domain.here.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Disclaimer (
    val title: String,
    val description: String?,
    val iconUrl: String?,
    val type: DisclaimerType,
    val disclaimerMoreInfo: DisclaimerMoreInfo?
)
