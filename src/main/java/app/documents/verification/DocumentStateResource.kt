/*
 * Shares one polling stream of documents state per verification profile among all callers.
 * observeState reuses the subject stored in activeSubscriptions, or creates one whose subscription
 * starts pollState, and polled values are pushed into that subject. When a caller's stream ends,
 * and after every polled value, releaseSubscription runs. Once the subject has no observers, it
 * removes the map entry and disposes the bag, which stops the poll. Changes to the map go through
 * synchronized methods.
 */
package app.documents.verification

import app.disposal.ControlledRxSubject
import app.disposal.DisposeBag
import app.disposal.RxSubject
import app.disposal.addTo
import app.rxutil.ObservableRetryWithBackoff
import app.util.functional.RxSubscribers
import io.reactivex.Observable as r_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

typealias SubscriptionPair = Pair<ControlledRxSubject<DocumentsState>, DisposeBag>

@Suppress("TooManyFunctions")
class DocumentStateResource(
    private val api: DocumentStateApi,
    private val pollingIntervalTime: Long = 10000L
) {

    @Synchronized
    fun observeState(type: VerificationProfile): r_2<DocumentsState> {
        // doFinally runs when this caller's stream completes, fails or is disposed, so the last
        // caller to leave ends the polling.
        return (activeSubscriptions[type]?.observeSubscription()
            ?: subscribeToState(type))
            .doFinally { releaseSubscription(type) }
    }

    fun getStateOnce(type: VerificationProfile): r_2<DocumentsState> {
        // Takes the next value from a running poll when one exists. Otherwise it makes one direct
        // API call and registers nothing in the map.
        return activeSubscriptions[type]?.observeSubscription()
            ?.take(1)
            ?: fetchState(type)
    }

    private fun subscribeToState(assetType: VerificationProfile): r_2<DocumentsState> =
        assetType
            .saveSubscription()
            .let { subscription ->
                subscription.streamOf().asObservable()
                    .doOnSubscribe { bindSubscription(assetType, subscription) }
            }

    private val activeSubscriptions: MutableMap<VerificationProfile, SubscriptionPair> = ConcurrentHashMap()

    private fun VerificationProfile.saveSubscription() = createSubscription().also {
        activeSubscriptions[this] = it
    }

    private fun SubscriptionPair.observeSubscription() = streamOf().asObservable()

    // Polls the state while subscribed: errors tear the subscription down, each value may release it
    private fun bindSubscription(assetType: VerificationProfile, subscription: SubscriptionPair) {
        RxSubscribers.subscribeObservable(
            pollState(assetType),
            { error: Throwable ->
                subscription.streamOf().onError(error)
                // Removing the entry lets the next observeState call start a fresh poll instead of
                // reusing the failed subject.
                removeSubscription(assetType, subscription.disposeBagOf())
            },
            { state: DocumentsState ->
                subscription.streamOf().onNext(state)
                releaseSubscription(assetType)
            }
        )
            .addTo(subscription.disposeBagOf())
    }

    @Synchronized
    private fun releaseSubscription(assetType: VerificationProfile) =
        activeSubscriptions[assetType]
            ?.takeIf { !it.streamOf().hasObservers() }
            ?.let { removeSubscription(assetType, it.disposeBagOf()) }

    @Synchronized
    private fun removeSubscription(assetType: VerificationProfile, disposeBag: DisposeBag) {
        activeSubscriptions.remove(assetType)
        disposeBag.dispose()
    }

    private fun createSubscription() = ControlledRxSubject.create<DocumentsState>() to DisposeBag()

    private fun pollState(assetType: VerificationProfile): r_2<DocumentsState> {
        // With an initial delay of 0, the first fetch happens at once, then again every
        // pollingIntervalTime ms (10000 by default). Errors go to the backoff handler, which is
        // configured with three retries.
        return r_2.interval(0, pollingIntervalTime, TimeUnit.MILLISECONDS)
            .flatMap { fetchState(assetType) }
            .retryWhen(ObservableRetryWithBackoff(maxRetries = 3, throwErrorAfterMaxRetries = true))
    }

    private fun fetchState(assetType: VerificationProfile): r_2<DocumentsState> = api.fetchState(assetType.rawValue)

    companion object
}
