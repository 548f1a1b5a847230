/*
 * Maps each error from the given Observable of errors to a timer with exponential delay while the
 * count is under maxRetries and shouldRetry agrees, otherwise to an error or an empty Observable.
 */
package app.rxutil

import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * Class that will retry up to a maximum number of times before giving up. This retry uses
 * an exponential backoff.
 */
internal class ObservableRetryWithBackoff constructor(
    private val maxRetries: Int = 7,
    private val throwErrorAfterMaxRetries: Boolean = false,
    private val shouldRetry: (errorCount: Int, error: Throwable) -> Boolean = { _, _ -> true }
) : Function<Observable<Throwable>, Observable<*>> {

  // Starts at 1, rises only when a retry is scheduled, so a rejected error leaves it unchanged,
  // and persists across calls to apply.
  private var retryCount: Int = 1

  override fun apply(t: Observable<Throwable>): Observable<*> {

    return t.flatMap { e ->

      val withinRetryLimit = retryCount < maxRetries
      val retry = shouldRetry(retryCount, e)
      if (withinRetryLimit && retry) {
        // The first retry waits 2^1 = 2 seconds; with the default limit of 7, counts 1 to 6 give 2
        // to 64 seconds.
        val exponentialDelay = Math.pow(2.0, retryCount.toDouble()).toLong()
        retryCount++
        Observable.timer(exponentialDelay, TimeUnit.SECONDS)
      } else {
        if (throwErrorAfterMaxRetries) {
          Observable.error(e)
        } else {
          Observable.empty()
        }
      }
    }
  }
}
