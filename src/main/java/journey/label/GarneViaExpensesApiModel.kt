package journey.label

import app.journey.labels.GarneViaExpenses
import com.google.gson.annotations.SerializedName

data class GarneViaExpensesApiModel(
    @SerializedName("limits") val expenses: List<GarneViaExpenseApiModel>
) {
    /**
     * Converts each limit in order; an empty list gives empty expenses.
     */
    fun toDomain() =
        GarneViaExpenses(expenses.map { it.toDomain() })
}
