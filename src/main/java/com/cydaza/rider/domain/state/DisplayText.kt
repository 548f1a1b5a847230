/*
 * Holds an optional title and subtitle; either may be null.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class DisplayText(
    val title: String?,
    val subtitle: String?
)
