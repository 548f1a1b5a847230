/*
 * Loads one safety dynamic info item by id, maps it to a UI model and publishes it as the screen
 * state, and also emits a back action as an event. The fetch runs on the schedulers from the
 * provider, and its subscription is added to store. On success, the whole state is replaced with a
 * Content state and an analytics view event is recorded. On failure, the error is only logged and
 * the state stays unchanged.
 */
package app.safety.dynamicinfo

import analytics2.AnalyticsTracker
import disposal.addTo
import safety.dynamicinfo.DynamicInfoState
import safety.dynamicinfo.SafetyDynamicInfoAction
import safety.dynamicinfo.SafetyDynamicInfoState
import safety.dynamicinfo.toDynamicInfoUiModel
import logging.loggerOf
import mvi.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import safety4.SyviDexItemGateway
import analytics7.AnalyticsEvent
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle

class SafetyDynamicInfoViewModel(
    private val getSafetyDynamicInfoItemUseCase: SyviDexItemGateway,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider,
) : BaseViewModel<SafetyDynamicInfoState, SafetyDynamicInfoAction>(SafetyDynamicInfoState()) {

    /**
     * Sends GoBack as a one-off event instead of changing state; the route collects it and closes
     * the screen.
     */
    fun emitBackEvent() {
        sendEvent(SafetyDynamicInfoAction.GoBack)
    }

    fun loadDynamicInfo(safetyDynamicItemId: String) {
        // Each call starts a new fetch, so calling it twice with the same id fetches twice.
        getSafetyDynamicInfoItemUseCase.fetchItem(safetyDynamicItemId)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).e(error, "Failed to retrieve Safety Dynamic Info")
                },
                onSuccess = { dynamicInfo ->
                    updateState {
                        // Builds a new state instead of copying the current one, so any other
                        // fields take their default values.
                        SafetyDynamicInfoState(
                            state = DynamicInfoState.Content(
                                dynamicInfo.toDynamicInfoUiModel()
                            )
                        )
                    }
                    analyticsService.track(AnalyticsEvent.SafetyDynamicContentView(itemId = safetyDynamicItemId))
                }
            )
            .addTo(store)
    }
}
