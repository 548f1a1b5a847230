/*
 * Saved screen input that onViewAttached pops once: the starting journey and whether it was
 * running or paused.
 */
package app.analytics.journey4

import androidx.compose.runtime.internal.StabilityInferred
import welnetec.MibeNixJourneyUi
import viewstate.ViewState

@StabilityInferred(parameters = 0)
internal data class AssetStopConfirmationViewState(
    val journeyUI: MibeNixJourneyUi,
    val source: ViewStateSource
) : ViewState
