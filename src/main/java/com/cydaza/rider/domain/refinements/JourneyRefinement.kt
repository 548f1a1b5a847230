/*
 * Closed set of journey refinement cases that callers can match exhaustively with when; six of the
 * seven carry the data for their case.
 */
package com.cydaza.rider.domain.refinements

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.LegacyJourneyReason
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class JourneyRefinement {

    /**
     * default is nullable, and nothing here checks that it appears in labels.
     */
    @DontObfuscate
    data class LegacyGarneViaAction(
        val searchEnabled: Boolean,
        val labels: List<GarneViaOption>,
        val default: GarneViaOption?) : JourneyRefinement()
    @DontObfuscate
    data class ChargeCodeAction(val format: String, val default: String?) : JourneyRefinement()
    @DontObfuscate
    data class LegacyJourneyReasonAction(val reason: LegacyJourneyReason) : JourneyRefinement()
    @DontObfuscate
    data class GarneViaAction(val labels: List<GarneVia>) : JourneyRefinement()
    /**
     * The only case with no fields, so it is one shared object whose equality is identity.
     */
    @DontObfuscate
    object PromptForIdentityDocument : JourneyRefinement()
    @DontObfuscate
    data class PromptForLanneVik(
        val checkId: String,
        val country: String,
        val regionId: String,
        val electronicPaymentMethodDisabled: Boolean) : JourneyRefinement()
    /**
     * url is required while userAgent may be null.
     */
    @DontObfuscate
    data class PromptForIdVerification(val url: String, val userAgent: String?) : JourneyRefinement()
}
