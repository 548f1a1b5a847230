/*
 * Backs an accessibility-options screen reached from onboarding. onScreenViewed tracks a view
 * event and then loads the options into state. onOptionChanged swaps the changed option into the
 * list, may emit a WIP notice, tracks the change and posts it. onSave and onNotNowClick each track
 * which button was tapped and then close through the navigator. Every state change goes through
 * updateState from BaseViewModel2, and the load subscription is added to store.
 */
package app.accessibility2

import app.accessibility.GetAccessibilityOptions
import app.accessibility.PostAccessibilityOptionUseCase
import app.disposal.addTo
import app.disposal.ignore
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy

import accessibility4.AccessibilityEvent

import analytics2.AnalyticsTracker

import com.cydaza.rider.domain.accessibility.model.AccessibilityOption

import kotlinx.collections.immutable.toPersistentList

import logging3.loggerOf

import onboarding2.OnboardingAnalyticsEvent
import onboarding2.OnboardingNavigator

class AccessibilityViewModel(
    initialState: AccessibilityState,
    private val getAccessibilityOptionsUseCase: GetAccessibilityOptions,
    private val postAccessibilityOptionsUseCase: PostAccessibilityOptionUseCase,
    private val analyticsService: AnalyticsTracker,
    private val activityNavigator: OnboardingNavigator
) : BaseViewModel2<AccessibilityState, AccessibilityAction>(initialState) {

    fun onSave() {
        analyticsService.track(OnboardingAnalyticsEvent.AccessibilityTapEvent(OnboardingAnalyticsEvent.AccessibilityTapResult.SAVE))
        activityNavigator.finish()
    }

    private fun loadOptions() {
        // isLoading is set before the request and cleared in both the error and the success
        // callback, so it is cleared whichever way the request ends.
        updateState { it.copy(isLoading = true) }
        getAccessibilityOptionsUseCase.execute()
            .subscribeBy(
                {
                    // On failure the options already in state are kept; only the loading flag is
                    // cleared and the failure is logged.
                    updateState { state -> state.copy(isLoading = false) }
                    loggerOf(this).log("Error retrieving accessibility options")
                },
                { options: List<AccessibilityOption> ->
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            accessibilityOptions = options.map { option ->
                                option.toUi()
                            }.toPersistentList()
                        )
                    }
                }
            )
            .addTo(store)
    }

    fun onScreenViewed() {
        analyticsService.track(AccessibilityEvent.AccessibilityViewEvent(AccessibilityEvent.AccessibilitySource.ONBOARDING))
        loadOptions()
    }

    fun onOptionChanged(accessibilityOption: AccessibilityOptionUi) {
        // Options are matched by key. Each entry whose key equals the incoming one is replaced and
        // the rest are left as they are. If no key matches, the list stays the same, but the event
        // is still tracked and the option is still posted.
        updateState { state ->
            state.copy(
                accessibilityOptions = state
                    .accessibilityOptions
                    .map { option ->
                        if (option.key == accessibilityOption.key) {
                            accessibilityOption
                        } else {
                            option
                        }
                    }
                    .toPersistentList()
            )
        }
        // The WIP notice is emitted only when a WIP option is turned on; turning one off emits
        // nothing.
        if (accessibilityOption.isWIP && accessibilityOption.enabled) emitEvent(AccessibilityAction.ShowAccessibilityOptionIsWIP)
        analyticsService.track(
            AccessibilityEvent.AccessibilitySubmitEvent(
                key = accessibilityOption.key,
                enabled = accessibilityOption.enabled,
                isWIP = accessibilityOption.isWIP,
                source = AccessibilityEvent.AccessibilitySource.ONBOARDING
            )
        )
        // Local state was already updated before this post, so a failed post is only logged and
        // the shown value is not rolled back.
        postAccessibilityOptionsUseCase.postOption(accessibilityOption.toDomain())
            .subscribeBy(
                { error -> loggerOf(this).log("Error updating accesible value: ${error.message}") },
                { loggerOf(this).log("Update done") }
            )
            .ignore()
    }

    /**
     * Works like onSave but records the NOT_NOW result before closing.
     */
    fun onNotNowClick() {
        analyticsService.track(OnboardingAnalyticsEvent.AccessibilityTapEvent(OnboardingAnalyticsEvent.AccessibilityTapResult.NOT_NOW))
        activityNavigator.finish()
    }
}
