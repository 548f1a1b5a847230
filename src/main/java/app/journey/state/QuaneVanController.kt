/*
 * Keeps one active journey in sync with the backend by loading it on restore, running actions and
 * bookings, and then polling its state. Every received state goes through updateActiveJourney,
 * which stores it in asStateRepository, restarts polling at a rate chosen from its state, emits a
 * transition when the journey id changes and publishes it on journeyStates. A null or finished
 * state instead stops polling, clears storage and emits a reset. Polling and action subscriptions
 * live in separate bags, so an action can cancel polling without cancelling itself.
 */
package app.journey.state

import app.asset.AssetHolder
import app.asset2.BookAnAssetRequest
import app.disposal.DisposeBag
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.disposal.addTo
import app.journey2.JourneyController
import app.journey2.JourneyRepository
import app.journey3.AppStateChange
import app.rxutil.FlowableRetryWithBackoff
import app.rxutil.completeCompletable
import app.rxutil.errorCompletable
import app.rxutil.retryOnceThenEmpty
import app.trip.TripAction
import app.util.TimerFactory
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.observeOnBackgroundObservable
import scheduling.subscribeOnBackgroundSingle
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class QuaneVanController(
    private val asStateRepository: AssetHolder,
    private val asStateApi: JourneyRepository,
    private val asStateActionApi: JourneyController,
    private val timeMachine: TimerFactory,
    private val threadScheduler: SchedulerProvider2
) : QuaneVanService {

    /**
     * Holds the interval and one-shot recheck subscriptions; disposed by cancelPolling before
     * every restart and at the start of every action.
     */
    private var pollingSubscriptions = DisposeBag()
    /**
     * Holds journey fetches and action calls; disposed only in dispose().
     */
    private var actionSubscriptions = DisposeBag()

    private fun addTo(disposable: Disposable, bag: DisposeBag) = disposable.addTo(bag)

    private val journeySubject: RxSubject<ASState> = RxSubjectWrapper.createPublish()
    private val transitionSubject: RxSubject<AppStateChange> = RxSubjectWrapper.createBehavior()
    override val transitions: Observable<AppStateChange> = transitionSubject.asObservable()
    override val journeyStates: Observable<ASState> get() = journeySubject.asObservable()
    override val activeJourney: ASState? get() = asStateRepository.getAsset()

    override fun dispose() {
        cancelPolling()
        actionSubscriptions.dispose()
    }

    override fun restoreActiveJourney() {
        fetchActiveJourney()
    }

    /**
     * TERMINATE never reaches asStateActionApi and only clears local state; every other action is
     * sent to the backend and its returned state is applied.
     */
    override fun performAction(journeyId: String, action: TripAction): Completable {
        return when (action) {
            TripAction.TERMINATE -> terminateJourney()
            else -> executeAction(asStateActionApi.performAction(journeyId, action))
        }
    }

    override fun performDismissableAction(journeyId: String, action: TripAction, dismissableAckKey: String): Completable {
        return executeAction(asStateActionApi.performActionWithAck(journeyId, action, dismissableAckKey))
    }

    override fun bookJourney(bookRequest: BookAnAssetRequest): Completable {
        return executeAction(asStateActionApi.startBooking(bookRequest))
    }

    /**
     * On success it takes the first listed journey, falling back to a stored STOPPED one. With an
     * empty list and a stored STOPPED journey, that journey is kept; with an empty list and
     * nothing STOPPED, first() yields null and the journey is reset. An error that gets past the
     * retries also resets it.
     */
    private fun fetchActiveJourney() {
        addTo(
            asStateApi.listJourneys()
                .retryWhen(FlowableRetryWithBackoff(
                    maxRetries = 5,
                    shouldRetry = { retriesCount, _ ->
                        // Clears the active journey at the second retry while retrying goes on
                        if (retriesCount == 2) updateActiveJourney(null)
                        true
                    }))
                .subscribeOnBackgroundSingle(threadScheduler)
                .subscribeBy(
                    onError = {
                        loggerOf(this).error(it, "Error fetching the movo journey")
                        updateActiveJourney(null)
                    },
                    onSuccess = { journeys ->
                        val journey = (journeys + stoppedJourney()).first()
                        updateActiveJourney(journey)
                    }),
            actionSubscriptions
        )
    }

    private fun getAssetState(assetId: String): Observable<ASState> = asStateApi.getState(assetId).toObservable()

    /**
     * Only a stored journey in STOPPED counts; any other stored state yields null.
     */
    private fun stoppedJourney(): ASState? = activeJourney?.let {
        if (it.stateName == AsStateName.STOPPED) it else null
    }

    /**
     * Emits after initialDelay and then every pollingInterval seconds. flatMap lets a slow fetch
     * overlap the next tick.
     */
    private fun pollQuaneVan(journeyId: String, initialDelay: Long, pollingInterval: Long): Observable<ASState> =
        timeMachine.interval(initialDelay, pollingInterval, TimeUnit.SECONDS)
            .observeOnBackgroundObservable(threadScheduler)
            .map { journeyId }
            .flatMap { getAssetState(it).retryOnceThenEmpty() }

    /**
     * Maps states to poll rates, for example PAUSING polls every second and PAUSED every 30.
     */
    private fun getPollingInterval(journey: ASState): Long {
        return when {
            journey.stateName.intermediate -> 1L
            journey.stateName == AsStateName.STARTED || journey.stateName == AsStateName.STOPPED -> 5L
            else -> 30L
        }
    }

    /**
     * Each call restarts polling with the new state's interval as its first delay, so a STARTING
     * result followed by a STARTED one moves polling from 1s to 5s. Finished states are still
     * published on journeyStates after the reset, but null is not.
     */
    private fun updateActiveJourney(state: ASState?) {
        if (state != null && !state.isFinished()) {
            startOrSchedulePolling(
                journeyId = state.id,
                initialDelay = getPollingInterval(state),
                pollingInterval = getPollingInterval(state),
                isRetry = false
            )
            // Must run before setAsset, otherwise the ids would always match. NewASState fires
            // only when the journey id changes.
            if (asStateRepository.getAsset()?.id != state.id) {
                transitionSubject.onNext(AppStateChange.NewASState(state))
            }
            asStateRepository.setAsset(state)
        } else {
            cancelPolling()
            asStateRepository.clearAsset()
            transitionSubject.onNext(AppStateChange.AppStateReset)
        }
        state?.let { publishJourney(it) }
    }

    private fun publishJourney(journey: ASState) {
        journeySubject.onNext(journey)
    }

    /**
     * Fires once after pollingInterval and retries with isRetry true, so no more than one recheck
     * follows a first attempt.
     */
    private fun schedulePolling(journeyId: String, pollingInterval: Long) {
        addTo(timeMachine.timerOnScheduler(pollingInterval, TimeUnit.SECONDS).subscribe {
            startOrSchedulePolling(journeyId, initialDelay = 0, pollingInterval = pollingInterval, isRetry = true)
        }, pollingSubscriptions)
    }

    /**
     * Nothing runs until the Completable is subscribed. Polling stops while the call runs; success
     * completes and applies the returned state, and failure errors and re-lists journeys to
     * resync. The call is held in actionSubscriptions rather than tied to the returned
     * Completable, so unsubscribing does not cancel it.
     */
    private fun executeAction(call: Single<ASState>): Completable {
        return Completable.create { completable ->
            cancelPolling()
            addTo(call.subscribeBy(
                onError = {
                    completable.errorCompletable(it)
                    fetchMovoJourneys()
                },
                onSuccess = {
                    completable.completeCompletable()
                    updateActiveJourney(it)
                }),
                actionSubscriptions
            )
        }
    }

    // Polls right away when the journey subject allows it, otherwise checks once more after the interval
    private fun startOrSchedulePolling(journeyId: String, initialDelay: Long, pollingInterval: Long, isRetry: Boolean) {
        // Drops any earlier polling or pending recheck before deciding.
        cancelPolling()
        if (journeySubject.hasValue()) {
            startPollingJourney(journeyId, initialDelay, pollingInterval)
        } else if (!isRetry) {
            schedulePolling(journeyId, pollingInterval)
        }
    }

    private fun cancelPolling() {
        pollingSubscriptions.dispose()
    }

    private fun startPollingJourney(journeyId: String, initialDelay: Long, pollingInterval: Long) {
        addTo(
            pollQuaneVan(journeyId, initialDelay, pollingInterval).subscribeBy(
                onError = { loggerOf(this).error(it, "Error while polling movo states: ${it.localizedMessage}") },
                onNext = { asState -> updateActiveJourney(asState) }
            ),
            pollingSubscriptions
        )
    }

    /**
     * Runs after a failed action, without retries. It takes the first listed journey or resets on
     * an empty list. If listing also fails, it re-applies the stored journey, which restarts its
     * polling, or resets when none is stored.
     */
    private fun fetchMovoJourneys() {
        addTo(
            asStateApi.listJourneys().subscribeBy(
                onError = {
                    val movoJourney = asStateRepository.getAsset()
                    loggerOf(this).error(it, "Error fetching the active journey as fallback, recovering journey ${movoJourney?.id}")
                    updateActiveJourney(movoJourney)
                },
                onSuccess = { journeys -> updateActiveJourney(journeys.firstOrNull()) }
            ),
            actionSubscriptions
        )
    }

    /**
     * On subscribe it resets local state and completes at once, without calling the backend.
     */
    private fun terminateJourney(): Completable {
        return Completable.create { completable ->
            updateActiveJourney(null)
            completable.completeCompletable()
        }
    }

    companion object
}
