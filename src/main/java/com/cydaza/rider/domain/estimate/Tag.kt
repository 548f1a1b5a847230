/*
 * Immutable pair of display text and a style string. Equality compares both fields.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Tag(
    val text: String,
    val style: String
)
