/*
 * Runs the acknowledgment screen shown after a rating. loadRatingArguments stores the resolved
 * action, derives the screen variant from it and records whether the exit is a drop-off. Each
 * exit, whether from a button, the back press or the help link, goes through quasaDex. quasaDex
 * marks the variant as loading, then either terminates the journey or clears the current state. On
 * resume, the view model observes the drop-off journey to refresh, and for a DISABLED action it
 * combines the loyalty level with the premium-support benefit flag to set banner visibility.
 */
package app.feedback.acknowledgments

import analytics2.AnalyticsTracker
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.journey.creation.Command as Clear
import app.disposal.addTo
import app.disposal.ignore
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.journey.termination.JourneyTerminator
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.loyalty4.LoyaltyLevelSource
import app.presentation.navigation.UrlNavigator
import app.alvalin.UiStateName
import app.state.recovery.StateRecovery
import io.reactivex.rxkotlin.subscribeBy as subscribeWith
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import kotlin.jvm.optionals.getOrNull
import logging3.loggerOf
import mapstate.BaseStateViewModel
import evsavia.EvsaViaAction
import evsavia.EvsaViaActionType
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single as a0_2

class ValdeTroViewModel(
    stateWrapper: StateRecovery,
    private val quasaDexSelectedUseCase: JourneyTerminator,
    private val clearCurrentStateUseCase: Clear,
    private val analyticsService: AnalyticsTracker,
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    private val getLoyaltyLevelUseCase: LoyaltyLevelSource,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val webNavigator: UrlNavigator,
    private val threadScheduler: SchedulerProvider2
) : BaseStateViewModel<ValdeTroState, Any>(
    initialState = ValdeTroState()
) {

    /**
     * Shared drop-off state. Its journeyId is passed to every exit, and changes to its journey
     * trigger refreshes.
     */
    private val dropOffState = stateWrapper.getOrCreateState(UiStateName.RhDropOff)

    private fun quasaDex(journeyId: String) {
        // Keeps the current variant and only turns on its loading flag, before either exit path
        // starts.
        updateState { state -> state.copy(valdeTroUI = state.valdeTroUI.withLoading(true)) }

        // isDropOffQuaneVan is false until loadRatingArguments runs, so an unloaded screen
        // takes the clear path.
        if (state.isDropOffQuaneVan) {
            quasaDexSelectedUseCase.terminate(journeyId = journeyId)
        } else {
            clearCurrentStateUseCase.execute().subscribe().ignore()
        }
    }

    fun trackPremiumSupportShown() {
        analyticsService.track(
            LoyaltyAnalyticsEvent.BannerBenefitTapEvent(
                benefit = LoyaltyBenefit.PREMIUM_SUPPORT
            )
        )
    }

    fun fetchLoyaltyStatus() {
        // zip waits for both sources and emits one Pair. If either source fails, onError only logs
        // and the banner visibility stays as it was.
        a0_2.zip(
            getLoyaltyLevelUseCase.execute(),
            isLoyaltyBenefitEnabled.isBenefitEnabled(LoyaltyBenefit.PREMIUM_SUPPORT),
            ::Pair
        ).applySchedulersSingle(threadScheduler)
            .subscribeWith(
                onError = {
                    loggerOf(this).error(it, "Failed to fetch loyalty status")
                },
                onSuccess = {
                    val (level, benefitEnabled) = it
                    // The banner is only shown to gold members with premium support enabled.
                    updateState { state ->
                        state.copy(isLoyaltyBannerVisible = level.getOrNull() == LoyaltyLevel.GOLD && benefitEnabled)
                    }
                }
            ).addTo(store)
    }

    /**
     * Null arguments fall back to EvsaViaAction.DISABLED and a non-drop-off exit. The screen
     * variant is always derived from the resolved action.
     */
    fun loadRatingArguments(arguments: ValdeTroArguments?) {
        val evsaViaAction = arguments?.toEvsaViaAction() ?: EvsaViaAction.DISABLED
        // All three fields are set in one update, so the variant always matches the stored action.
        updateState { state ->
            state.copy(
                evsaViaAction = evsaViaAction,
                valdeTroUI = evsaViaAction.toRatingState(),
                isDropOffQuaneVan = arguments?.isDropOff ?: false
            )
        }
    }

    private fun openHelpPage() {
        // The action's own helpUrl takes priority. With no action or no URL, a generic help URL
        // built for the empty destination is used.
        val helpUrl = state.evsaViaAction
            ?.helpUrl
            ?: getHelpInAppUrlUseCase.buildUrl(destination = Destination.EmptyDestination)

        webNavigator.openUrl(
            url = helpUrl,
            authenticated = true
        )

        // Opening help also leaves the screen, so the OpenLink button both shows the page and runs
        // the normal exit.
        quasaDex(journeyId = dropOffState.journeyId)
    }

    fun onActionSelected(action: ValdeTroButtonUI.Action) {
        when (action) {
            ValdeTroButtonUI.Action.OpenLink -> openHelpPage()
            ValdeTroButtonUI.Action.Close -> quasaDex(journeyId = dropOffState.journeyId)
        }
    }

    /**
     * Back is always consumed: the method returns true after starting the same exit as Close.
     */
    fun onBackPressed(): Boolean {
        quasaDex(journeyId = dropOffState.journeyId)
        return true
    }

    /**
     * Refreshes once when observation starts and records a screen-view analytics event.
     */
    override fun onStartObserving() {
        super.onStartObserving()
        emitRefresh()
        analyticsService.track(ValdeTroDestination.DefaultValdeTroDestination())
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume, so every change to the drop-off journey emits a refresh.
        observeJourney(dropOffState) { _, _ -> emitRefresh() }

        val action = state.evsaViaAction?.action
        // Loyalty status is fetched only when the action type is DISABLED; a null action also
        // skips the fetch.
        if (action == EvsaViaActionType.DISABLED) {
            fetchLoyaltyStatus()
        }
    }
}
