/*
 * Converts each domain breakdown back into its Gson model, putting "unknown" in place of a missing
 * concept, total or kind and 0 in place of a missing amount.
 */
package pricing.api

import com.cydaza.rider.domain.pricing.Breakdown

internal fun Collection<Breakdown>.toApiModels(): Collection<BreakdownApiModel> = map { breakdown ->
    breakdown.run {
        // The alert stays null when the domain breakdown has none.
        BreakdownApiModel(
            concept = concept ?: "unknown",
            total = total ?: "unknown",
            kind = kind?.value ?: "unknown",
            amount = amount ?: 0,
            infoAlert = infoAlert?.toInfoAlertApiModel(),
            changedDuringJourney = changedDuringJourney
        )
    }
}
