package app.rxutil

import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable

/**
 * Class that will retry count number of times before throwing the error. This retry uses
 * provided delay.
 */
class FlowableRetryWithDelay(
    private val maxRetries: Int,
    private val retryDelay: Long,
    private val incrementalDelay: Boolean,
    private val predicate: (errorCount: Int, error: Throwable) -> Boolean
) : Function<Flowable<Throwable>, Publisher<*>> {

    /**
     * Counts every error this instance sees and is never reset, so reusing an instance carries the
     * count over.
     */
    private var retryCount: Int = 0

    override fun apply(t: Flowable<Throwable>): Publisher<*> {
        return t.flatMap { e ->
            delayOrError(e)
        }
    }

    private fun delayOrError(error: Throwable): Publisher<*> {
        retryCount += 1

        // Strictly less than: maxRetries 3 allows two retries, and the third error is passed on.
        val withinRetryLimit = retryCount < maxRetries
        val shouldRetry = predicate(retryCount, error)
        return if (withinRetryLimit && shouldRetry) {
            // With incremental delay, 500 ms grows as 500, 1000, 1500 ms.
            val delay = if (incrementalDelay) retryDelay * retryCount else retryDelay
            Flowable.timer(delay, TimeUnit.MILLISECONDS)
        } else {
            // Give up and pass the error on
            Flowable.error<Any>(error)
        }
    }
}
