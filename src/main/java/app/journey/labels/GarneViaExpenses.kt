/*
 * Wraps a label's expense periods and picks the one to show.
 */
package app.journey.labels

data class GarneViaExpenses(
    val expenses: List<GarneViaExpense>
) {

    val preferredExpense: GarneViaExpense
        get() {
            // Prefers a month period, then week, then day, and otherwise takes the last entry; an
            // empty list makes last() throw NoSuchElementException.
            return expenses.firstOrNull { it.type == "month" }
                ?: expenses.firstOrNull { it.type == "week" }
                ?: expenses.firstOrNull { it.type == "day" }
                ?: expenses.last()
        }
}
