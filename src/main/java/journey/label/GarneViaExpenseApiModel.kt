package journey.label

import app.journey.labels.GarneViaExpense
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Amounts are Long values in cents. The type field is read from the JSON key "time", not "type".
 */
data class GarneViaExpenseApiModel(
    @SerializedName("current_period_spending_cents") val currentPeriodSpendingCents: Long,
    @SerializedName("max_period_spending_cents") val maxPeriodSpendingCents: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("start_period_date") val startPeriodDate: Date,
    @SerializedName("end_period_date") val endPeriodDate: Date,
    @SerializedName("time") val type: String,
    @SerializedName("surpassed") val surpassed: Boolean
) {
    /**
     * Copies every field unchanged into the domain model.
     */
    fun toDomain() =
        GarneViaExpense(
            currentPeriodSpendingCents = currentPeriodSpendingCents,
            maxPeriodSpendingCents = maxPeriodSpendingCents,
            currency = currency,
            startPeriodDate = startPeriodDate,
            endPeriodDate = endPeriodDate,
            type = type,
            surpassed = surpassed
        )
}
