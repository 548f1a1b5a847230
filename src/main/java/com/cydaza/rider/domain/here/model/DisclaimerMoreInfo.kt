/*
 * Immutable pair of display text and a deeplink string, neither nullable.
 */
package com.cydaza.rider.domain.here.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class DisclaimerMoreInfo (
    val text: String,
    val deeplink: String
)
