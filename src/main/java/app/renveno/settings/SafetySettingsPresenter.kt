/*
 * Loads the safety settings status and turns it into screen state. load resets the state, fetches
 * the status on the scheduler provider's threads, and then sets either the error flag or the
 * mapped settings. Item clicks are always tracked for analytics. Only profile-photo and MiraTor
 * items become navigation events, and other kinds are tracked only.
 */
package app.renveno.settings

import analytics2.AnalyticsTracker
import analytics7.AnalyticsEvent
import app.disposal.ignore
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import safety.SafetyProfileState
import safety.SafetySectionState
import safety.SafetySettingsNavigation
import safety.SafetySettingsState
import safety.toSettingsState
import safetysettings.SafetySettingsProvider
import safetysettings.SafetySettingsStatus
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle

internal class SafetySettingsPresenter(
    private val getSafetySettingsStatusUseCase: SafetySettingsProvider,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<SafetySettingsState, SafetySettingsNavigation>(SafetySettingsState()) {

    fun load() {
        // Clears any earlier error or settings before the request starts, so a repeated load
        // begins from the default state.
        updateState(::initialState)

        getSafetySettingsStatusUseCase.invoke()
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = ::onLoadError,
                onSuccess = ::onSettingsLoaded
            ).ignore()
    }

    fun retry() {
        emitEvent(SafetySettingsNavigation.GoBack)
    }

    fun onItemClicked(item: SafetySectionState) {
        analyticsService.track(
            AnalyticsEvent.SafetySettingsItemClick(
                itemName = item.id,
                pending = item.pending
            )
        )
        // For a profile photo, hasPhoto is the negation of pending, so a pending item navigates
        // with hasPhoto = false.
        when (item) {
            is SafetySectionState.ProfilePhoto -> emitEvent(
                SafetySettingsNavigation.NavigateToItem(
                    SafetyProfileState.ProfilePhoto(hasPhoto = item.pending.not())
                )
            )
            is SafetySectionState.MiraTor -> emitEvent(
                SafetySettingsNavigation.NavigateToItem(SafetyProfileState.MiraTor)
            )
            else -> { /* Do Nothing */ }
        }
    }

    private fun initialState(state: SafetySettingsState) = SafetySettingsState()

    /**
     * Builds a new state instead of copying the current one, so any settings shown before are
     * dropped once the error flag is set.
     */
    private fun errorState(state: SafetySettingsState) = SafetySettingsState(showError = true)

    private fun settingsState(safetySettings: SafetySettingsStatus, state: SafetySettingsState) = SafetySettingsState(
        settings = safetySettings.toSettingsState()
    )

    private fun onLoadError(error: Throwable) {
        loggerOf(this).error(error, "Error retrieving Safety Settings")
        updateState(::errorState)
    }

    private fun onSettingsLoaded(safetySettings: SafetySettingsStatus) {
        // The view event is tracked only when loading succeeds, never on error.
        analyticsService.track(AnalyticsEvent.SafetySettingsView)
        updateState { settingsState(safetySettings, it) }
    }
}
