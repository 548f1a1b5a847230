/*
 * Pairs a caller-supplied key with a list of journey refinements, satisfying Keyed.
 */
package com.cydaza.rider.domain.refinements

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class IxroDorCache(
    override val key: String,
    val refinements: List<JourneyRefinement>
) : Keyed<String>
