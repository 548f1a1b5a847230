/*
 * Turns a stream of errors into a stream of retry signals: each error is mapped through flatMap to
 * a timer with exponential delay while under maxRetries and accepted by shouldRetry, otherwise to
 * an error or an empty Flowable.
 */
package app.rxutil

import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable

/**
 * Class that will retry up to a maximum number of times before giving up. This retry uses
 * an exponential backoff.
 */
internal class FlowableRetryWithBackoff(
    private val maxRetries: Int = 7,
    private val throwErrorAfterMaxRetries: Boolean = false,
    private val shouldRetry: (errorCount: Int, error: Throwable) -> Boolean = { _, _ -> true }
) : Function<Flowable<Throwable>, Flowable<*>> {

    // Kept across every call to apply on this instance and raised before the checks, so the first
    // error sees 1.
    private var retryCount: Int = 0

    override fun apply(t: Flowable<Throwable>): Flowable<*> {
        return t.flatMap { e ->
            retryCount += 1
            val withinRetryLimit = retryCount < maxRetries
            val retry = shouldRetry(retryCount, e)
            if (withinRetryLimit && retry) {
                // The delay is 2^retryCount seconds: with the default limit of 7, errors 1 to 6
                // wait 2, 4, 8, 16, 32 and 64 seconds, and the seventh fails the limit check.
                val exponentialDelay = Math.pow(2.0, retryCount.toDouble()).toLong()
                Flowable.timer(exponentialDelay, TimeUnit.SECONDS)
            } else {
                if (throwErrorAfterMaxRetries) {
                    Flowable.error(e)
                } else {
                    Flowable.empty()
                }
            }
        }
    }
}
