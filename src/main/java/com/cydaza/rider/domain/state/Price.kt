/*
 * Holds an already formatted price string, which may be null.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Price(
    val priceFormatted: String?
)
