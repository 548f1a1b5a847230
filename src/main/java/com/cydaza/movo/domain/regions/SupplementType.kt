/*
 * Maps fee and discount to lowercase raw strings; the empty companion serves extensions.
 */
package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class SupplementType(val rawValue: String) {
    FEE("fee"),
    DISCOUNT("discount");

    companion object
}
