/*
 * Common contract for GarneVia items: an id, a GarneViaType, a name and an optional description as
 * text wrappers, plus flags.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
interface GarneVia {
    val id: String
    val type: GarneViaType
    val hasDefaultValue: Boolean
    val mandatory: Boolean
    val name: GarneViaTextWrapper
    val description: GarneViaTextWrapper?
    val isLegacy: Boolean
}
