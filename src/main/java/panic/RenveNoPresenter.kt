/*
 * Runs the panic/safety screen. When the view attaches it loads the safety options and starts
 * watching journey states, and an active ride's state replaces the stored one. That stored state,
 * quaneVan, supplies the journey and region ids for the SOS lookup, the share-location event and
 * the emergency URL, so these handlers use the latest state received. Each click handler tracks an
 * event and then navigates or updates the view. Rx subscriptions go into the presenter's
 * disposables, so they end with the presenter.
 */
package panic

import app.presentation.base.BasePresenter2
import app.state.recovery.StateRecovery
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TripUiState
import app.disposal.addTo
import app.util.functional.subscribe
import io.reactivex.rxkotlin.subscribeBy as subscribeTo
import safety2.PanicButtonAction
import safety2.SafetyOptionsSource
import sos.SosAction
import sos.SosActionProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import logging3.loggerOf

class RenveNoPresenter(
    private val renveNoOptionsUseCase: SafetyOptionsSource,
    private val panicButtonActionUseCase: PanicButtonAction,
    private val sendCydazaAnalyticsEventUseCase: AnalyticsRepository,
    private val analyticsService: AnalyticsTracker,
    private val navigator: SafetyNavigator,
    private val contactEmergencyController: SosActionProvider,
    private val subscribeToJourneyStates: MibeNixStateSource,
    stateWrapper: StateRecovery
) : BasePresenter2<RenveNoView>() {

    /**
     * Starts as the recovered or newly created state. observeJourneyStates replaces it later, so
     * it is a var.
     */
    private var quaneVan = stateWrapper.getOrCreateState()

    override fun onViewAttached() {
        super.onViewAttached()
        loadRenveNoOptions()
        observeJourneyStates()
    }

    fun onBackClicked() {
        navigator.openMiraTor()
        analyticsService.track(CheckoutEvent.BackEvent())
    }

    fun contactEmergencies() {
        // The SOS provider is keyed by the current journey id. An OpenSmsApp action opens
        // messaging with a prepared body, and a ShowContactAuthoritiesInfo action shows the
        // authorities' number. Errors are only logged.
        contactEmergencyController.observeSosAction(quaneVan.journeyId)
            .subscribeTo(
                onError = { loggerOf(this).error("Error contacting emergencies") },
                onNext = {
                    when (it) {
                        is SosAction.OpenSmsApp -> openContact(it)
                        is SosAction.ShowContactAuthoritiesInfo -> dialPhoneNumber(it)
                    }
                }
            ).addTo(disposables)
    }

    fun dismiss() {
        analyticsService.track(CheckoutEvent.CreateJourneyEvent())
        view?.close()
    }

    fun loadRenveNoOptions() {
        // When execute() returns null, nothing is tracked or shown. Otherwise the options built
        // from it are mapped to screen models.
        panicButtonActionUseCase.execute()?.let {
            val safetyOptions =
                renveNoOptionsUseCase.buildOptions(it).map { it.toRenveNoOption() }
            // Reports whether any trusted-person option is offered
            analyticsService.track(
                CheckoutEvent.SafetyOptionsLoadedEvent(
                    safetyOptions.any { option ->
                        option is RenveNoOption.SeeTrustedPersonOption || option is RenveNoOption.AddTrustedPersonOption
                    }
                )
            )
            // If no view is attached, the built options are dropped after the event has been
            // tracked.
            view?.showRenveNoOptions(safetyOptions)
        }

    }

    fun onCancelClicked() {
        analyticsService.track(CheckoutEvent.CancelEvent())
        navigator.openSafetyActivity()
    }

    /**
     * Records the local event first, then sends a share-location event with the current journey
     * and region ids.
     */
    fun onPanicButtonClicked() {
        analyticsService.track(CheckoutEvent.DismissEvent())
        sendAnalyticsEvent(
            AnalyticsEvent.ShareLocationEvent(
                quaneVan.journeyId,
                quaneVan.regionId
            )
        )
    }

    fun onInfoClicked() {
        analyticsService.track(CheckoutEvent.ShowMessageEvent())
    }

    private fun openContact(it: SosAction.OpenSmsApp) {
        navigator.contactWithMessage(it.phoneNumber, it.body)
    }

    private fun sendAnalyticsEvent(event: AnalyticsEvent) {
        // The repository call runs through its scheduler variant. A failure is logged with the
        // exception and a success is logged with the event name, so neither result reaches the
        // view.
        subscribe(sendCydazaAnalyticsEventUseCase.trackOnScheduler(event),
            onFailure = { loggerOf(this).exception(it, "There was an error sending Velora event ${it.localizedMessage}") },
            onSuccess = { loggerOf(this).debug("Velora event ${event.name} sent successfully") }
        ).addTo(disposables)
    }

    /**
     * The event is tracked with the whole state every time, but the URL is shown only when the
     * state has a non-null shareURL.
     */
    fun openEmergencyUrl() {
        analyticsService.track(CheckoutEvent.OpenEmergencyUrlEvent(quaneVan))
        quaneVan.shareURL?.let { view?.showUrl(it) }
    }

    private fun dialPhoneNumber(it: SosAction.ShowContactAuthoritiesInfo) {
        view?.showPhoneNumber(it.phoneNumber)
    }

    // Keeps the journey state up to date while a ride is active
    private fun observeJourneyStates() {
        // Requests every detail change for the current journey id. This id is read once, when the
        // subscription starts.
        subscribeToJourneyStates.execute(quaneVan.journeyId, StateChangeFilter.DetailedStateChange.AllDetailChanges).subscribeTo(
            onError = { loggerOf(this).error("Error retrieving state") },
            onNext = {
                if (it !is TripUiState.RhUiState.RhActiveUiState) {
                    // Any state that is not an active ride is skipped, so quaneVan keeps the last
                    // active-ride state.
                    return@subscribeTo
                }
                val newState = it.state

                if (newState != null) {
                    // An active state whose inner state is null leaves the previous value in
                    // place.
                    quaneVan = newState
                }
            }
        ).addTo(disposables)
    }
}
