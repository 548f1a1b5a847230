/*
 * Backs the no-show screen: it tracks a view event, centers the map on the journey's point when
 * stops exist, and terminates the journey when the rider acknowledges.
 */
package noshow

import analytics2.AnalyticsTracker

import app.journey.termination.JourneyTerminator
import app.quanevan.QuaneVan
import app.map.overlay.MapPoint
import app.alvalin.UiStateName
import app.state.recovery.StateRecovery
import app.ui.base.RideType

import app.mvi.UiAction
import mapstate.BaseStateViewModel

class NoShowViewModel(
    stateWrapper: StateRecovery,
    private val quasaDexSelectedUseCase: JourneyTerminator,
    private val analyticsService: AnalyticsTracker,
) : BaseStateViewModel<NoShowFeature, UiAction>(NoShowFeature) {

    /**
     * Journey data is recovered from, or created in, the state store under the RhNoShow name.
     */
    private val quaneVan: QuaneVan = stateWrapper.getOrCreateState(UiStateName.RhNoShow)

    override val layerMode: RideType = RideType.AlvaLin

    fun onActionTapped() {
        quasaDexSelectedUseCase.terminate(journeyId = quaneVan.journeyId)
    }

    fun onViewShown() {
        analyticsService.track(NoShowScreen.NoShowView)

        if (quaneVan.hasStops()) {
            quaneVan.getPoint()?.let { centerInMapPoint(MapPoint(it)) }
        }
    }
}
