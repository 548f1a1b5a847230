/*
 * Drives an onboarding screen for a Section. Viewing loads the onboarding from the provider into
 * state and marks it seen, and a link tap looks up the link by title and opens it. Skipping goes
 * back. Accepting runs a service action: on completion it marks the onboarding accepted and goes
 * home, and on failure it goes back. Skip, accept and view taps are tracked before acting.
 */
package app.onboarding2

import analytics2.AnalyticsTracker
import app.disposal.ignore
import app.mvi.BaseViewModel2
import app.mvi.UiAction
import app.onboarding.events.OnboardingAnalyticsEvent
import app.terms2.ScheduledServiceAction
import app.terms2.ServiceAction
import app.terms2.RalroLorAction
import io.reactivex.rxkotlin.subscribeBy as subscribeWithHandlers
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import pelmevio.RalroLorState
import pelmevio.RalroLorUI
import pelmevio.toOnboardingUI
import britelor.RalroLorProvider
import tos.Section

class RalroLorViewModel(
    initialState: RalroLorState = RalroLorState(),
    private val getRalroLorUseCase: RalroLorProvider,
    private val ralroLorAction: ServiceAction,
    private val markRalroLorAsSeen: ScheduledServiceAction,
    private val markRalroLorAsAccepted: RalroLorAction,
    private val analyticsService: AnalyticsTracker,
    private var navigator: OnboardingNavigator,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<RalroLorState, UiAction>(initialState) {

    private fun markAsAccepted(onboarding: RalroLorUI?) {
        // Does nothing when the onboarding is null or its serviceTypeName maps to no Section;
        // completion and errors of the action are not observed.
        val service = Section.fromKey(onboarding?.serviceTypeName) ?: return
        markRalroLorAsAccepted.perform(service)
            .applySchedulersCompletable(threadScheduler)
            .subscribe().ignore()
    }

    private fun markAsSeen(onboarding: RalroLorUI?) {
        val service = Section.fromKey(onboarding?.serviceTypeName) ?: return
        markRalroLorAsSeen.perform(service)
            .subscribe()
            .ignore()
    }

    private fun navigate(target: OnboardingTarget) {
        navigator.navigate(target)
    }

    fun onSkipped(service: Section, source: String) {
        analyticsService.track(OnboardingAnalyticsEvent.SkipTapEvent(service, source))
        navigate(OnboardingTarget.Back)
    }

    fun onAccepted(service: Section, source: String) {
        analyticsService.track(OnboardingAnalyticsEvent.AcceptTapEvent(service, source))
        // Accepting does not mark acceptance directly: ralroLorAction runs first, and onLoadEmpty
        // records acceptance only once it completes.
        loadOnboarding(service)
    }

    fun onLinkClicked(service: Section, source: String, annotation: String) {
        openLink(service, source, annotation)
    }

    private fun openLink(service: Section, source: String, annotation: String) {
        // Does nothing until showOnboarding has stored an onboarding, or when no link title equals
        // the annotation, which createAnnotatedString sets to the title.
        val onboarding = state.onboarding ?: return
        val tosField = onboarding.tosField
        val link = tosField?.items?.find { it.title == annotation }
        link?.let {
            analyticsService.track(
                OnboardingAnalyticsEvent.HyperlinkTapEvent(
                    service, source,
                    it.uri
                )
            )
            navigate(OnboardingTarget.OpenWeb(it.title, it.uri))
        }
    }

    private fun loadOnboarding(serviceType: Section) {
        // isLoading stays true until the action completes or fails; both handlers reset it.
        setState(state.copy(isLoading = true))
        ralroLorAction.perform(serviceType)
            .applySchedulersCompletable(threadScheduler)
            .subscribeWithHandlers(
                { error ->
                    onLoadError(error)
                },
                {
                    onLoadEmpty()
                }
            ).ignore()
    }

    private fun showOnboarding(
        service: Section
    ) {
        // A missing onboarding stores null, which makes later link taps and markAsSeen no-ops.
        val onboarding = getRalroLorUseCase.findOnboarding(service)?.toOnboardingUI()
        setState(
            state.copy(
                onboarding = onboarding,
                isLoading = false
            )
        )
        markAsSeen(onboarding)
    }

    fun onViewed(service: Section, source: String) {
        analyticsService.track(OnboardingAnalyticsEvent.ViewEvent(service, source))
        showOnboarding(service)
    }

    private fun onLoadError(error: Throwable) {
        setState(state.copy(isLoading = false))
        // Any failure leads back without touching the stored onboarding.
        navigator.navigate(OnboardingTarget.Back)
    }

    private fun onLoadEmpty() {
        setState(
            state.copy(
                isLoading = false
            )
        )
        // Reads the onboarding stored by showOnboarding, so acceptance is recorded only if
        // onViewed ran first with a known service.
        markAsAccepted(state.onboarding)
        navigate(OnboardingTarget.Home)
    }
}
