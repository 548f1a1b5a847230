/*
 * Pairs a fee or discount type with its amount, which is held as a String.
 */
package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Supplement(
    val type: SupplementType,
    val amount: String
)
