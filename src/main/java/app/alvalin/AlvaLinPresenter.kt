/*
 * Puts a journey service and a ride-state manager behind one presenter. Their state streams are
 * merged into TravelState values. Their change events become CheckoutEvents and are pushed through
 * a relay. Booking, trip actions and ride-state writes are passed straight to the matching source.
 * reset() starts the event relay and restores both sources. clear() ends the relay subscription
 * and then resets and disposes the sources.
 */
package app.alvalin

import app.asset2.BookAnAssetRequest
import app.configuration.Clearable
import app.configuration.Resettable
import app.disposal.DisposeBag
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.disposal.addTo
import app.journey3.AppStateChange
import app.journey.events.CheckoutEvent
import app.journey3.RHStateUpdateData
import app.journey3.RideStateChange
import app.journey.state.AsState
import app.journey.state.QuaneVanService
import app.journey.state2.RHStateManager
import app.journey.state2.RHStateSubject
import app.trip.TripAction
import com.cydaza.rider.domain.state.RHState
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class AlvaLinPresenter constructor(
    private val asStateResource: QuaneVanService,
    private val rhStateResource: RHStateManager
) : Clearable, Resettable {

    /**
     * Holds the one subscription made in reset(), so that clear() can end it.
     */
    private var disposables = DisposeBag()
    /**
     * getEvents() reads this relay; it only receives events while the subscription from reset() is
     * live.
     */
    private val stateRelay: RxSubject<CheckoutEvent> = RxSubjectWrapper.create()

    val currentRhState: RHState?
        get() = rhStateResource.currentState

    /**
     * Every read builds a new merged stream. Journey states are wrapped as MibeNixState and ride
     * states as AlvaLinState, interleaved in the order they arrive.
     */
    val stateUpdates: r_2<TravelState>
        get() = r_2.merge(
            asStateResource.journeyStates
                .map { state -> TravelState.MibeNixState(state) },
            rhStateResource.stateSubjectVal.asObservable()
                .map { state -> TravelState.AlvaLinState(state) }
        )

    /**
     * Disposing first stops the relay before the sources reset, so change events raised while
     * resetting are not forwarded as CheckoutEvents.
     */
    override fun clear() {
        disposables.dispose()
        rhStateResource.reset()
        asStateResource.dispose()
    }

    override fun reset() {
        // Only NewASState transitions pass the filter, so toCheckoutEvent's AppStateReset branch
        // is never reached from here. Every ride status change is mapped.
        val disposable = r_2
            .merge<CheckoutEvent>(
                asStateResource.transitions
                    .filter { asEvent -> asEvent is AppStateChange.NewASState }
                    .map { asEvent -> toCheckoutEvent(asEvent) },
                rhStateResource.observeStatus()
                    .map { rhEvent -> rideStateToCheckoutEvent(rhEvent) }
            )
            .subscribe { checkoutEvent ->
                stateRelay.onNext(
                    checkoutEvent
                )
            }

        disposable addTo disposables

        // The relay subscribes before these calls, so change events the two calls put on the
        // observed streams are already forwarded.
        rhStateResource.clearStates()
        asStateResource.restoreActiveJourney()
    }

    fun bookAsset(bookAnAssetRequest: BookAnAssetRequest): b_2 {
        return asStateResource.bookJourney(bookAnAssetRequest)
    }

    fun sendAction(journeyId: String, action: TripAction): b_2 {
        return asStateResource.performAction(journeyId, action)
    }

    /**
     * The service takes the error key last, after the action, unlike this method's parameter
     * order.
     */
    fun sendActionWithError(journeyId: String, dismissableErrorKey: String, action: TripAction): b_2 {
        return asStateResource.performDismissableAction(journeyId, action, dismissableErrorKey)
    }

    fun updateRhState(state: RHState) {
        rhStateResource.setCurrentState(state)
    }

    fun clearRhState() {
        rhStateResource.clearCurrentState()
    }

    /** Connects the ride states again (the socket, polling and the first fetch) once the network is reachable. */
    fun clearStates() {
        rhStateResource.clearStates()
    }

    fun refreshRhState() {
        rhStateResource.clearAll()
    }

    fun getRhStateFlow(journeyId: String): r_2<RHState> {
        return rhStateResource.observeState(journeyId)
    }

    fun getAsStateFlow(): r_2<AsState> {
        return asStateResource.journeyStates
    }

    fun getRhStatesFlow(): r_2<Collection<RHState>> {
        return rhStateResource.statesFlow
    }

    fun getRhStates(): r_2<Collection<RHState>> {
        return rhStateResource.observeStates()
    }

    fun getRhStatesSnapshot(): Collection<RHState?> {
        return rhStateResource.getStates()
    }

    @Deprecated("")
    fun getAsState(): AsState? {
        // Gives a one-off snapshot of the active journey; getAsStateFlow() gives the stream.
        return asStateResource.activeJourney
    }

    @Deprecated("")
    fun getRhStateByJourney(forJourneyID: String): RHState? {
        return rhStateResource.getState(forJourneyID)
    }

    fun getRhEvents(): RHStateSubject {
        return rhStateResource.stateSubjectVal
    }

    fun getEvents(): r_2<CheckoutEvent> {
        return stateRelay.asObservable()
    }

    fun getAsStateOrNull(): TravelState.MibeNixState? {
        // Returns null when there is no active journey.
        return asStateResource.activeJourney?.let { TravelState.MibeNixState(it) }
    }

    fun setJourneyTimeout(journeyId: String, secondsToWait: Long?): b_2 {
        return rhStateResource.waitBeforeRetry(journeyId, secondsToWait)
    }

    fun updateStateFromData(stateUpdateData: RHStateUpdateData): b_2 {
        return rhStateResource.updateState(stateUpdateData)
    }

    fun getStateOrNull(journeyId: String): TravelState? {
        // Returns null when the manager holds no state for this journey id.
        return rhStateResource.getState(journeyId)?.let { rideState ->
            TravelState.AlvaLinState(rideState)
        }
    }

    fun toCheckoutEvent(asEvent: AppStateChange): CheckoutEvent {
        // The when covers both AppStateChange cases; a reset becomes ShowMessageEvent.
        return when (asEvent) {
            is AppStateChange.NewASState -> CheckoutEvent.CreateJourneyEvent(asEvent.newCurrentState)
            is AppStateChange.AppStateReset -> CheckoutEvent.ShowMessageEvent
        }
    }

    fun rideStateToCheckoutEvent(rideEvent: RideStateChange): CheckoutEvent {
        // A cleared ride also maps to ShowMessageEvent, an error carries its throwable into
        // DismissEvent, and an unknown journey id becomes UpdateJourneyEvent.
        return when (rideEvent) {
            is RideStateChange.RideStateCleared -> CheckoutEvent.ShowMessageEvent
            is RideStateChange.RideStateError -> CheckoutEvent.DismissEvent(rideEvent.throwable)
            is RideStateChange.NewRideState -> CheckoutEvent.NewRideEvent(rideEvent.newState)
            is RideStateChange.UnknownSourceState -> CheckoutEvent.UpdateJourneyEvent(rideEvent.unknownJourneyId)
            is RideStateChange.UnratedQuaneVan -> CheckoutEvent.UnratedJourneyEvent(rideEvent.unratedJourney)
        }
    }
}
