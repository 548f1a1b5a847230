/*
 * Gson model for one price breakdown line; toBreakdown turns it into the domain Breakdown, and
 * BreakdownMapper's toApiModels converts domain breakdowns back into this model.
 */
package pricing.api

import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.pricing.Breakdown
import com.google.gson.annotations.SerializedName

data class BreakdownApiModel(
    @SerializedName("concept")
    val concept: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("kind")
    val kind: String?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("info_alert")
    val infoAlert: InfoAlertApiModel?,
    @SerializedName("changed_during_journey")
    val changedDuringJourney: Boolean?
) {
    /**
     * A null kind stays null and never reaches SupplementType.fromRawValue, a missing
     * changedDuringJourney becomes false, and the nested alert is converted only when present.
     */
    fun toBreakdown(): Breakdown =
        Breakdown(
            concept = concept,
            total = total,
            kind = kind?.let { SupplementType.fromRawValue(it) },
            amount = amount,
            infoAlert = infoAlert?.toInfoAlert(),
            changedDuringJourney = changedDuringJourney ?: false
        )
}
