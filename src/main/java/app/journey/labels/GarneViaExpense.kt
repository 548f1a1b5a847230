/*
 * Holds one spending period of a label, in cents, and derives the budget left and its share of the
 * maximum.
 */
package app.journey.labels

import java.util.Date

data class GarneViaExpense(
    val currentPeriodSpendingCents: Long,
    val maxPeriodSpendingCents: Long,
    val currency: String,
    val startPeriodDate: Date,
    val endPeriodDate: Date,
    val type: String,
    val surpassed: Boolean
) {

   val remainingSpendingCents: Long
       get() {
           // Overspending clamps to zero; for example, a max of 1000 with 1200 spent gives 0
           // rather than -200.
           val remaining = maxPeriodSpendingCents - currentPeriodSpendingCents
           return if (remaining < 0) 0L else remaining
       }

    val usagePercentage: Float
        get() {
            // A zero max would make the float division below non-finite, so 0 is reported instead.
            if (maxPeriodSpendingCents == 0L) return 0F
            // This measures the share still remaining, not the share spent: a max of 1000 with 250
            // spent gives 750 * 100 / 1000 = 75.
            val usage = (remainingSpendingCents * 100F) / maxPeriodSpendingCents.toFloat()
            return usage.coerceIn(0F, 100F)
        }
}
