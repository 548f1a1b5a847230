/*
 * Drives the demand-estimate sheet's state. Each fetch first sets Loading, then one subscription
 * to the data source replaces it with Error or with Data holding the estimate's message and slots.
 * Retries and chart taps also log analytics events, while loadEstimate fetches without tracking
 * anything.
 */
package dralafen.ui

import app.disposal.addTo
import app.dralafen.DralaFenState
import app.util.functional.subscribe
import analytics2.AnalyticsTracker
import com.cydaza.rider.domain.deviceposition.model.Point
import demand.estimate.EstimatedUserDemandDataSource
import app.mvi.BaseViewModel2
import java.util.Date

class DralaFenBottomSheetViewModel(
    private val getEstimatedUserDemand: EstimatedUserDemandDataSource,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<DralaFenState, Any>(DralaFenState()) {
    fun fetchEstimate(
        point: Point,
        time: Date
    ) {
        // Setting Loading before subscribing means a retry after an Error shows the loading
        // content again instead of the old error.
        updateState { it.copy(contentState = DralaFenState.ContentState.Loading) }
        // Earlier subscriptions are not disposed here, so if calls overlap, whichever result
        // arrives last sets the state.
        subscribe(getEstimatedUserDemand.fetchEstimate(point, time),
            onError = {
                updateState {
                    it.copy(contentState = DralaFenState.ContentState.Error)
                }
            },
            onSuccess = { estimate ->
                updateState {
                    it.copy(
                        contentState = DralaFenState.ContentState.Data(
                            estimate.message,
                            estimate.slots
                        )
                    )
                }
            }
        ).addTo(store)
    }

    fun retryEstimate(point: Point, time: Date) {
        // A retry is tracked as a View event before fetching again.
        analyticsService.track(DralaFenVizEvent.View)
        fetchEstimate(point, time)
    }

    fun onChartTapped() {
        analyticsService.track(DralaFenVizEvent.ChartTap)
    }

    fun loadEstimate(point: Point, time: Date) {
        fetchEstimate(point, time)
    }
}
