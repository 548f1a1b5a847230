/*
 * Lists the kinds of follow-up action a journey estimate can call for, each case carrying its own
 * optional settings; being sealed, a when over it can be exhaustive.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class JourneyEstimationAction {
  /**
   * Carries no data, so one shared instance serves every use.
   */
  object PromptForIdentityDocument : JourneyEstimationAction()
  data class LegacyGarneViaAction(
    val searchEnabled: Boolean,
    val labels: List<GarneViaOption>?,
    val default: GarneViaOption?
  ) : JourneyEstimationAction()

  data class ChargeCodeAction(
    val format: String?,
    val default: String?
  ) : JourneyEstimationAction()

  data class LegacyJourneyReasonAction(
    val reason: LegacyJourneyReason?
  ) : JourneyEstimationAction()

  data class PromptForIdVerification(
    val url: String?,
    val userAgent: String?
  ) : JourneyEstimationAction()


  data class GarneViaAction(val labels: List<GarneVia>?) : JourneyEstimationAction()
}
