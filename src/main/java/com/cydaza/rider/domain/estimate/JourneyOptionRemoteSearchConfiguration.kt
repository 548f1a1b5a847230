/*
 * Holds the url and token for a remote search, plus optional wrappers for the suggestions text and
 * placeholder.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class JourneyOptionRemoteSearchConfiguration(
    val url: String,
    val token: String,
    val suggestionsText: GarneViaTextWrapper?,
    val placeholder: GarneViaTextWrapper?
)
