package app.cache

import io.reactivex.Observable
import io.reactivex.Single

fun <K, V : Keyed<K>> ReactiveCache<K, V>.withItemValidation(
    itemValidation: ItemValidation = ItemValidation.IN_BLOCK
): CollectionRequest<K, V> = CollectionRequest(this, itemValidation)

fun <K, V : Keyed<K>> ReactiveCache<K, V>.withKey(
    key: K
): ItemRequest<K, V> = ItemRequest(this, key)

/**
 * Uses the fallback only when an error is emitted by the cached Observable, storing its values in the cache
 */
fun <K, V : Keyed<K>> CollectionRequest<K, V>.withFallbackList(
    from: Observable<List<V>>
): Observable<List<V>> {
    // onErrorResumeNext switches on any error, not just an empty cache. Fallback values are stored
    // through putAllRx before they are emitted.
    return this.observeAll().onErrorResumeNext(
        from.flatMap { repo.putAllRx(it) }
    )
}

/**
 * Uses the fallback only when an error is emitted by the cached Observable, storing its values in the cache
 */
fun <K, V : Keyed<K>> CollectionRequest<K, V>.withFallbackFromSingle(
    from: Single<List<V>>
): Observable<List<V>> {
    // The Single becomes a one-item Observable, so it is stored and emitted once.
    return withFallbackList(from.toObservable())
}

/**
 * Uses the fallback only when an error is emitted by the cached Observable, storing its value in the cache
 */
fun <K, V : Keyed<K>> ItemRequest<K, V>.withFallbackItem(
    from: Observable<V>
): Observable<V> = observe().onErrorResumeNext(
    from.flatMap { repo.putRx(it) }
)
