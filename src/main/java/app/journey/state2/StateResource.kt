/*
 * Keeps a local cache of ride journey states in step with the server by merging a timed poll, a
 * socket feed and an update stream into one processing pipeline. clearStates builds a reachability
 * pipeline once, and each Reachable signal that gets through restarts the socket, polling and
 * processing subscriptions and then runs an initial fetch of all states. The initial fetch
 * replaces the cached active states, picks the current journey, feeds every state back through the
 * update stream and sets connectionState to OPEN or ERROR. Every incoming state passes
 * shouldUpdateState and then processStateResponse, which stores it, republishes it and, depending
 * on connectionState, emits a ride event or makes it current. reset disposes every subscription
 * bag.
 */
package app.journey.state2

import admin2.AdminFlagType
import admin2.AdminFlagsStore
import app.disposal.DisposeBag
import app.disposal.addTo
import app.journey3.JourneyOperation
import app.journey3.RHStateFactory
import app.journey3.RHStateUpdateData
import app.journey3.RideStateChange
import app.rxutil.ObservableRetryWithBackoff
import app.rxutil.retryOnceThenEmpty
import app.util.TimeUtils
import app.util.throttleFirstUnlessTesting
import app.validation.Validatable
import com.cydaza.rider.domain.reachability.ReachabilityStatus
import com.cydaza.rider.domain.state.RHState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import logging3.logger
import rating4.RatingApi
import rating4.UnratedJourney
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.subscribeOnBackgroundObservable
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

internal class StateResource(
    private val rhStateStream: RHStateSubject,
    private val stateUpdateStream: QuaneVanSubject,
    private val stateApi: QuaneVanSource,
    private val socket: QuaneVanFlow,
    private val stateRepository: RHStateStore,
    private val ratingApi: RatingApi,
    private val reachability: ReachabilityStatusSource,
    private val threadScheduler: SchedulerProvider2,
    private val appStatus: Validatable,
    private val adminFlagResource: AdminFlagsStore,
) : RHStateManager {

    /**
     * Non-null while the reachability pipeline exists; clearStates builds a new pipeline only when
     * this is null, and disposing the pipeline sets it back to null.
     */
    private var reachabilityStream: Observable<ReachabilityStatus>? = null

    /**
     * Set to PENDING when the initial fetch subscribes, then to OPEN on success or ERROR on
     * failure. shouldEmitStateEvent needs OPEN and shouldRecoverState needs ERROR.
     */
    private var connectionState = LoadStatus.PENDING

    /**
     * Lets clearAll force a reconnect through the same path as real reachability changes.
     */
    private val reachabilityStatusSubject: PublishSubject<ReachabilityStatus> = PublishSubject.create()

    /**
     * Receives items forwarded from stateUpdateStream by startSocketUpdates; pendingStateUpdates
     * below receives the socket's items. mergedUpdatesStream resolves both.
     */
    private val socketStateUpdates = PublishSubject.create<JourneyIdentifier>()

    private val pendingStateUpdates = PublishSubject.create<JourneyIdentifier>()

    /**
     * Receives poll results from startPolling, which startSubscriptions merges into the processing
     * pipeline.
     */
    private val stateSubject = PublishSubject.create<RHState>()

    /**
     * A BehaviorSubject, so a new observer of observeStatus gets the last event at once, and
     * clearCurrentState can read that last value to avoid a repeated RideStateCleared.
     */
    private val stateEventSubject: BehaviorSubject<RideStateChange> = BehaviorSubject.create()
    private val stateEvents: Observable<RideStateChange> = stateEventSubject

    /**
     * Each subscription has its own bag, so every restart disposes only its own previous
     * subscription.
     */
    private val stateDisposable = DisposeBag()
    private val socketUpdatesDisposable = DisposeBag()
    private val socketConnectionDisposable = DisposeBag()
    private val pollingDisposable = DisposeBag()
    private val reachabilityDisposable = DisposeBag()
    private val initialFetchDisposable = DisposeBag()

    /**
     * Read from the repository on each access, so two reads in a row can return different states.
     */
    override val currentState: RHState?
        get() = stateRepository.getCurrentState()

    override val statesFlow: Observable<Collection<RHState>>
        get() = stateApi.getStates()

    override val stateSubjectVal: RHStateSubject
        get() = rhStateStream

    override fun clearAll() {
        // A PublishSubject drops items that arrive with no subscriber, so this forces a reconnect
        // only after clearStates has built its pipeline.
        reachabilityStatusSubject.onNext(ReachabilityStatus.Reachable)
    }

    override fun clearStates() {
        if (reachabilityStream == null) {
            // Held weakly so the reachability subscription does not keep this resource alive
            val reference = WeakReference(this)
            val forcedReconnections = reference.get()?.reachabilityStatusSubject?.doOnNext {
                logger().debug("PHOENIX - ForceReconection $it")
            }
            val reachabilityChanges = reference.get()?.reachability?.observeCurrentStatus()?.doOnNext {
                logger().debug("PHOENIX - Reachability $it")
            }
            // Forced reconnections and real reachability changes share one pipeline.
            reachabilityStream = Observable.merge(forcedReconnections, reachabilityChanges)
                .doOnDispose {
                    reachabilityStream = null
                }
            // Only the first status in each one-second window gets through. For example, a forced
            // Reachable and a real Reachable 300 ms apart cause one restart. On Reachable the
            // subscriptions start before the initial fetch, so the update pipeline is already
            // listening when the fetch pushes its states into stateUpdateStream. All calls go
            // through the weak reference.
            reachabilityStream!!
                .throttleFirstUnlessTesting(1, TimeUnit.SECONDS)
                .flatMap {
                    when (it) {
                        is ReachabilityStatus.Reachable -> {
                            Observable.just(it)
                        }

                        is ReachabilityStatus.Unreachable -> {
                            // The error ends this subscription at onError, where it is logged.
                            Observable.error(UnreachableConnectionException())
                        }
                    }
                }
                .subscribeBy(
                    onError = { t ->
                        logger().exception(t, "Error trying to reconnect")
                    },
                    onNext = {
                        reference.get()?.startSubscriptions()
                        reference.get()?.fetchInitialStates()
                    }
                )
                .addTo(reachabilityDisposable)
        }
    }

    override fun reset() {
        // Disposing reachabilityDisposable fires doOnDispose, which clears reachabilityStream so
        // that a later clearStates can rebuild the pipeline.
        initialFetchDisposable.dispose()
        reachabilityDisposable.dispose()
        pollingDisposable.dispose()
        socketConnectionDisposable.dispose()
        socketUpdatesDisposable.dispose()
        stateDisposable.dispose()
    }

    override fun clearCurrentState() {
        if (stateEventSubject.value !is RideStateChange.RideStateCleared) {
            stateEventSubject.onNext(RideStateChange.RideStateCleared)
        }
        if (stateRepository.hasCurrentJourney()) {
            stateRepository.clearCurrentJourney()
        }
    }

    override fun setCurrentState(state: RHState) {
        // Nothing checks whether the state differs from the current one, so calling this twice
        // with the same state emits both events twice.
        stateRepository.selectState(state)
        stateEventSubject.onNext(RideStateChange.NewRideState(state))
        stateSubjectVal.onNext(state)
    }

    override fun getState(forJourneyID: String): RHState? {
        // Copies are tagged LOCAL so callers can tell cached states from fetched ones.
        return stateRepository.getState(forJourneyID)
            ?.copy(stateSource = ConnectionType.LOCAL)
    }

    override fun getStates(): Collection<RHState> {
        return stateRepository.getAllStates()
            .map { it.copy(stateSource = ConnectionType.LOCAL) }
    }

    override fun observeStates(): Observable<Collection<RHState>> {
        // Emits a single snapshot of cached states with one of these five names. It does not track
        // later changes.
        return Observable.just(getStates().filter {
            it.name in listOf(
                RHStateName.CREATING,
                RHStateName.HIRE,
                RHStateName.HIRED,
                RHStateName.ARRIVED,
                RHStateName.PICK_UP
            )
        })
    }

    override fun observeStatus(): Observable<RideStateChange> {
        return stateEvents
    }

    override fun observeState(journeyId: String): Observable<RHState> {
        // Unlike observeJourney, each fetched state also goes through processStateResponse, which
        // updates the cache and may emit events.
        return fetchStateById(journeyId)
            .doOnNext { processStateResponse(it) }
    }

    override fun observeJourney(journeyId: String): Observable<RHState> {
        return fetchStateById(journeyId)
    }

    override fun updateState(stateUpdateData: RHStateUpdateData): Completable {
        return stateApi.updateState(stateUpdateData)
    }

    /**
     * Sends KEEP_SEARCHING. On subscribe it pushes a local copy of the cached state as CREATING,
     * with createdAt now and searchingUntil now plus secondsToWait; a null wait gives a deadline
     * of now. When the request completes, a JourneyIdKey makes the pipeline fetch the server's
     * real state. If nothing is cached for the journey, no local copy is pushed.
     */
    override fun waitBeforeRetry(journeyId: String, secondsToWait: Long?): Completable {
        return updateState(
            RHStateUpdateData(
                journeyId,
                JourneyOperation.KEEP_SEARCHING,
                secondsToWait
            )
        )
            .doOnSubscribe {
                getState(journeyId)?.let {
                    stateUpdateStream.onNext(
                        JourneyIdentifier.CurrentStateKey(
                            it.copy(
                                name = RHStateName.CREATING,
                                createdAt = Date(),
                                searchingUntil = computeDeadline(secondsToWait ?: 0L)
                            )
                        )
                    )
                }
            }
            .doOnComplete { stateUpdateStream.onNext(JourneyIdentifier.JourneyIdKey(journeyId)) }
    }

    private fun computeDeadline(seconds: Long): Date {
        // The deadline is the current epoch time plus the wait, converted by
        // TimeUtils.secondsToMillis.
        val deadline = Date().time + TimeUtils.secondsToMillis(seconds)
        return Date(deadline)
    }

    private fun fetchStateById(journeyId: String): Observable<RHState> {
        return stateApi.getState(journeyId)
    }

    private fun createPollingStream(): Observable<RHState> {
        // The first tick comes at once and then one every 5 s. Ticks pass only when shouldPoll is
        // true, and switchMap drops a fetch still running when the next tick passes.
        return Observable.interval(0, 5, TimeUnit.SECONDS)
            .filter { shouldPoll() }
            .switchMap {
                val journeyId = currentState!!.journeyId
                (
                    fetchStateById(journeyId)
                        .onErrorResumeNext { error: Throwable ->
                            when (error) {
                                is TimestampedException -> {
                                    // The log treats a TimestampedException as a fetch for a
                                    // journey that has already ended. It is turned into a state
                                    // built by RHStateFactory with the error's createdAt, so the
                                    // pipeline still gets a state for the journey.
                                    logger().error("fetching state $journeyId when it is already terminated, resource contains = ${stateRepository.getAllStates()
                                        .associate { it.journeyId to it.name.value }}")

                                    Observable.just(
                                        RHStateFactory.buildRHState(
                                            journeyId,
                                            error.createdAt
                                        )
                                    )
                                }

                                else -> {
                                    Observable.error(error)
                                }
                            }
                        }
                ).retryOnceThenEmpty()
            }
    }

    private fun processStateResponse(state: RHState) {
        // Both checks require the journey to be missing from the repository, so they must run
        // before putState stores it; afterwards they would always be false.
        val shouldEmitStateEvent = shouldEmitStateEvent(state)
        val shouldRecoverState = shouldRecoverState(state)

        val sameCurrentState = currentState?.journeyId == state.journeyId
        val isTerminatedAndSameId = state.isTerminated && sameCurrentState

        // The current selection is cleared only when the terminated state belongs to the current
        // journey. A terminated state for another journey is just stored.
        if (isTerminatedAndSameId) {
            clearCurrentState()
        }

        stateRepository.putState(state)

        publishToStateStream(state)

        // While OPEN, a journey that was not cached is reported as UnknownSourceState. While
        // ERROR, it is made the current state instead.
        if (shouldEmitStateEvent) {
            stateEventSubject.onNext(RideStateChange.UnknownSourceState(state.journeyId))
        } else if (shouldRecoverState) {
            setCurrentState(state)
        }
    }

    private fun publishToStateStream(state: RHState) {
        stateSubjectVal.onNext(state)
    }

    private fun shouldUpdateState(rhState: RHState): Boolean {
        // Passes when nothing is cached or the cached state is CREATING. Otherwise it is rejected
        // when the cached state is terminated or oldState.isNewer(rhState) holds.
        val oldState = getState(rhState.journeyId)
        if (oldState != null && oldState.name != RHStateName.CREATING) {
            val terminated = oldState.isTerminated
            val isNewer = oldState.isNewer(rhState)
            return !terminated && !isNewer
        }
        return true
    }

    private fun shouldRecoverState(state: RHState): Boolean {
        return connectionState == LoadStatus.ERROR
                && state.name != RHStateName.CREATING
                && !state.isReserveState
                && stateRepository.getState(state.journeyId) == null
    }

    private fun mergedUpdatesStream(): Observable<RHState> {
        // flatMap resolves updates at the same time and independently, so a slow JourneyIdKey
        // fetch does not hold back later updates.
        return Observable.merge(listOf(socketStateUpdates, pendingStateUpdates))
            .flatMap {
                resolveUpdate(it).retryOnceThenEmpty()
            }
    }

    private fun shouldEmitStateEvent(state: RHState): Boolean {
        return connectionState == LoadStatus.OPEN &&
                state.name != RHStateName.CREATING &&
                !state.isReserveState &&
                !state.isTerminated &&
                !state.isRiderCancelStateFromReservation &&
                stateRepository.getState(state.journeyId) == null
    }

    private fun startSubscriptions() {
        startSocketUpdates()
        connectSocket()
        startPolling()
        // Disposes the previous processing pipeline before subscribing again, so repeated
        // reconnects do not stack pipelines.
        stateDisposable.dispose()
        Observable.merge(listOf(stateSubject, mergedUpdatesStream()))
            .doOnDispose { logger().verbose("[StateResource] Disposing form allStatesUpdates") }
            .filter { shouldUpdateState(it) }
            .subscribeBy(
                onError = {
                    logger().exception(it, "Error while polling: ${it.localizedMessage}")
                },
                onNext = { processStateResponse(it!!) }
            )
            .addTo(stateDisposable)
    }

    private fun startPolling() {
        pollingDisposable.dispose()
        createPollingStream()
            .subscribeBy(
                onError = {
                    logger().error("Polling error")
                },
                onNext = stateSubject::onNext
            )
            .addTo(pollingDisposable)
    }

    private fun connectSocket() {
        socketConnectionDisposable.dispose()
        socket.getJourneyStates()
            .filter {
                // The admin flag is checked for each item. While ForcePolling is on, socket
                // updates are dropped and shouldPoll lets polling run.
                !adminFlagResource.isEnabled(AdminFlagType.ForcePolling)
            }
            .retryWhen(
                ObservableRetryWithBackoff(
                    maxRetries = 10
                )
            )
            .onErrorResumeNext { _: Throwable -> Observable.empty() }
            .subscribeBy(
                onError = {
                    logger().error("Socket error")
                },
                onNext = pendingStateUpdates::onNext
            )
            .addTo(socketConnectionDisposable)
    }

    private fun fetchInitialStates() {
        statesFlow
            .doOnSubscribe { connectionState = LoadStatus.PENDING }
            .flatMap { allStates ->
                val activeJourneys = allStates.filter { it.isActive }
                // The stored current state is read before replaceStates, so it can be checked
                // against the new active set.
                val currentState = stateRepository.getCurrentState()

                stateRepository.replaceStates(activeJourneys)

                // The old current journey is kept only if it is still active and not CREATING. For
                // example, a stored HIRED journey J1 that is still active, with no creating state,
                // is selected again.
                val hasCurrentJourney = currentState != null &&
                        stateRepository.getActiveStates().any { it.journeyId == currentState.journeyId } &&
                        currentState.name != RHStateName.CREATING

                val creatingState = stateRepository.getCreatingState()
                val firstState = activeJourneys.firstOrNull()

                // A creating state always wins. Next comes the first active journey, unless the
                // stored one is still valid. If there is neither, RideStateCleared is emitted only
                // when the repository has no current journey.
                if (creatingState != null) {
                    setCurrentState(creatingState)
                } else if (firstState != null && !hasCurrentJourney) {
                    setCurrentState(firstState)
                } else if (hasCurrentJourney) {
                    setCurrentState(currentState!!)
                } else if (!stateRepository.hasCurrentJourney()) {
                    stateEventSubject.onNext(RideStateChange.RideStateCleared)
                }

                // Every fetched state, active or not, goes back through stateUpdateStream, so it
                // passes the same filter and processing as live updates.
                allStates.forEach {
                    stateUpdateStream.onNext(JourneyIdentifier.CurrentStateKey(it))
                }

                // Unrated journeys are requested only when no journey is active. The first one
                // returned is emitted as UnratedQuaneVan before connectionState becomes OPEN.
                if (activeJourneys.isEmpty()) {
                    return@flatMap fetchUnratedJourneys()
                }

                Observable.just(emptyList<UnratedJourney>())
            }
            .subscribeOnBackgroundObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    connectionState = LoadStatus.ERROR
                    stateEventSubject.onNext(RideStateChange.RideStateError(it))
                    logger().error("getAndSetFirstAsCurrent ${it.localizedMessage}")
                },
                onNext = {
                    it.firstOrNull()?.let { state ->
                        stateEventSubject.onNext(RideStateChange.UnratedQuaneVan(state))
                    }
                    connectionState = LoadStatus.OPEN
                }
            )
            .addTo(initialFetchDisposable)
    }

    private fun startSocketUpdates() {
        socketUpdatesDisposable.dispose()
        stateUpdateStream.asObservable()
            .subscribeBy(
                onError = {
                    logger().error("State update error")
                },
                onNext = socketStateUpdates::onNext
            )
            .addTo(socketUpdatesDisposable)
    }

    private fun resolveUpdate(stateUpdate: JourneyIdentifier): Observable<RHState> {
        // StateKey and CurrentStateKey states are used as they are, and JourneyIdKey triggers a
        // server fetch. InitialStateKey also makes its state current before it reaches
        // shouldUpdateState.
        return when (stateUpdate) {
            is JourneyIdentifier.StateKey -> {
                return Observable.just(stateUpdate.getState())
            }

            is JourneyIdentifier.JourneyIdKey -> {
                return fetchStateById(stateUpdate.getJourneyId())
            }

            is JourneyIdentifier.InitialStateKey -> {
                setCurrentState(stateUpdate.getState())
                return Observable.just(stateUpdate.getState())
            }

            is JourneyIdentifier.CurrentStateKey -> {
                Observable.just(stateUpdate.getState())
            }
        }
    }

    private fun fetchUnratedJourneys(): Observable<List<UnratedJourney>> =
        ratingApi.getUnratedJourneys()

    private fun isAppActive(): Boolean = appStatus.isValid()

    private fun shouldPoll(): Boolean {
        // Polls only when there is a current state, the app status is not valid, and the state is
        // not a creating one. It then also needs the socket to be disconnected or ForcePolling to
        // be on. For example, with a HIRED state, the status invalid, the socket connected and the
        // flag off, there is no poll.
        if (currentState != null && !isAppActive()) {
            if (currentState?.name?.isCreatingState() == true) {
                return false
            }
            return !socket.isConnected()
                    || adminFlagResource.isEnabled(AdminFlagType.ForcePolling)
        }
        return false
    }
}
