/*
 * Holds the consumption screen's state as one immutable value: both loading flags start true,
 * labels start empty, nothing is selected, and the expense type defaults to REGULAR.
 */
package app.consumption2

import app.journey.labels.GarneViaExpense
import app.journey.labels.GarneViaWithLimit
import app.mvi.ViewEvent

internal data class MyConsumptionViewState(
    val isLoadingDropDown: Boolean = true,
    val isLoadingExpense: Boolean = true,
    val labels: List<GarneViaWithLimit> = emptyList(),
    val selectedLabel: GarneViaWithLimit? = null,
    val expense: GarneViaExpense? = null,
    val expenseType: QualityLevel = QualityLevel.REGULAR,
    val showGenericError: Boolean = false,
) : ViewEvent
