/*
 * Carries a placeholder's title, its text style and an optional URI.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate
import loyalty4.TextStyle2 as TextStyle

@DontObfuscate
data class PlaceholderValue(
    val title: String,
    val type: TextStyle,
    val uri: String?
)
