package app.rxutil

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Apply SharedReplayCache ObservableTransformer to this Observable and cache the resulting
 * Observable for the given key.
 *
 * For a larger summary via context, look into SharedReplayCache docs.
 *
 * Example:
 * ```
 * val sharedReplayCache = SharedReplayCache<String, Response>()
 *
 * // not the best usage, but imagine this inside a repository that is doing updates and requests
 * val resposneObservable = someApi.getSomeResult()
 *   .composeSharedReplay(sharedReplayCache, "keyForCache")
 * ```
 */
fun <REQUEST, RESPONSE> Observable<RESPONSE>.composeSharedReplay(
    sharedReplayed: SharedReplayCache<REQUEST, RESPONSE>,
    key: REQUEST
): Observable<RESPONSE> {
    // The share-and-replay transformer comes first so that the Observable stored under key is the
    // shared one that later subscribers reuse.
    return this
        .compose(sharedReplayed.sharedReplayTransformer(key))
        .compose { upstream -> cacheUpstream(sharedReplayed, key, upstream) }
}

private fun <REQUEST, RESPONSE> cacheUpstream(
    sharedReplayed: SharedReplayCache<REQUEST, RESPONSE>,
    key: REQUEST,
    upstream: Observable<RESPONSE>
): ObservableSource<RESPONSE> {
    // Replaces any Observable already stored under key; this runs when compose is applied, not on
    // subscription.
    sharedReplayed.put(key, upstream)
    return upstream
}
