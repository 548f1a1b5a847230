package app.rxutil

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Keeps shared, replayed Observables by request key, so that several subscribers asking for the
 * same request can reuse one upstream instead of each repeating it.
 *
 * NOTE: This should not be used if request data is expected to change. Don't use this if the
 *       response varies by the same request.
 */
class SharedReplayCache<REQUEST, RESPONSE> {
  /**
   * Entries stay until remove is called or the cached source errors or completes, so a later
   * request with the same key then starts a new upstream.
   */
  private val cache = mutableMapOf<REQUEST, Observable<RESPONSE>>()

  /**
   * Shares and replays the source, and removes [key] from the cache once the source errors
   * or completes.
   */
  fun sharedReplayTransformer(key: REQUEST): ObservableTransformer<RESPONSE, RESPONSE> =
    ObservableTransformer { source: Observable<RESPONSE> ->
      source
        .doOnError { removeOnError(key) }
        .doOnComplete { removeOnComplete(key) }
        .share()
        .replay()
        .autoConnect()
    }

  private fun removeOnError(key: REQUEST) = remove(key)

  private fun removeOnComplete(key: REQUEST) = remove(key)

  fun remove(key: REQUEST) {
    cache.remove(key)
  }

  /**
   * Returns null when nothing is stored for key, including after the source has finished.
   */
  fun find(key: REQUEST): Observable<RESPONSE>? = cache[key]

  fun put(key: REQUEST, observable: Observable<RESPONSE>) {
    cache.put(key, observable)
  }
}
