/*
 * Holds the optional suggestions text and placeholder for a local search, both as text wrappers.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class JourneyOptionLocalSearchConfiguration(
    val suggestionsText: GarneViaTextWrapper?,
    val placeholder: GarneViaTextWrapper?
)
