/*
 * Runs remote label searches as the query text changes. search waits for 500 ms without new input,
 * then switchMap runs buildSearch for the latest query and drops any older search still running.
 * buildSearch answers an empty query with Left Empty at once. For any other query it calls the
 * repository, maps a reply to a Right SearchLabelsResult and an error to Left Error, and races a
 * one-second Timeout2 against the reply.
 */
package journey.labels

import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import either.Either
import either.leftOf
import either.rightOf
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.observeOnMainObservable
import io.reactivex.Observable as r_2
import io.reactivex.ObservableSource as w_2

/**
 * Quiet period in milliseconds that must pass before a typed query is searched.
 */
private const val DEBOUNCE_TIMER = 500L
/**
 * Milliseconds to wait for a reply before emitting Timeout2; the request itself keeps running
 * afterwards.
 */
private const val TIMEOUT_MILLS = 1000L

class GarneViaSearchImpl(
    private val resource: ZensaRoRepository,
    private val threadScheduler: SchedulerProvider2
) : GarneViaSearch {

    companion object {
        private fun buildSearch(
            impl: GarneViaSearchImpl,
            labelsConfiguration: JourneyOptionRemoteSearchConfiguration,
            searchEvents: r_2<String>,
            query: String
        ): w_2<Either<SearchLabelsState, SearchLabelsResult>> {
            // Only an exact empty string skips the remote call; a query made of spaces is still
            // searched.
            return if (query.length == 0)
                r_2.just(Either.left<SearchLabelsState, SearchLabelsResult>(SearchLabelsState.Empty))
            else
                impl.resource.searchLabels(query, labelsConfiguration)
                    .map { result -> impl.toSuccess(query, result) }
                    .onErrorReturn { error ->
                        impl.toFailure(
                            error
                        )
                    }
                    .publish { request ->
                        r_2.merge(
                            // Emits Timeout2 after TIMEOUT_MILLS unless a new search event or the
                            // request's outcome arrives first
                            r_2.timer(
                                TIMEOUT_MILLS,
                                TimeUnit.MILLISECONDS,
                                impl.threadScheduler.backgroundScheduler()
                            )
                                .takeUntil(searchEvents)
                                .takeUntil(request)
                                .map { impl.timeoutState(it) },
                            request
                        )
                    }

        }
    }

    private fun toSuccess(
        query: String,
        results: List<GarneViaOption>
    ): Either<SearchLabelsState, SearchLabelsResult> = Either.right(
        SearchLabelsResult(
            query,
            results
        )
    )

    private fun toFailure(throwable: Throwable): Either<SearchLabelsState, SearchLabelsResult> =
        Either.left(SearchLabelsState.Error(throwable))

    /**
     * The tick value is ignored; every timer firing maps to Timeout2.
     */
    private fun timeoutState(tick: Long): Either<SearchLabelsState, SearchLabelsResult> =
        Either.left(SearchLabelsState.Timeout2)

    override fun search(
        searchEvents: r_2<String>,
        configuration: JourneyOptionRemoteSearchConfiguration
    ): r_2<Either<SearchLabelsState, SearchLabelsResult>> {
        // Debounce timing runs on the background scheduler, and emissions are handed to
        // observeOnMainObservable only after the switchMap.
        return searchEvents
            .debounce(
                DEBOUNCE_TIMER,
                TimeUnit.MILLISECONDS,
                threadScheduler.backgroundScheduler()
            )
            .switchMap { query ->
                buildSearch(
                    this,
                    configuration,
                    searchEvents,
                    query
                )
            }
            .observeOnMainObservable(threadScheduler)
    }
}
