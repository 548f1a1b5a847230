/*
 * Wraps the synchronized cache operations in RxJava types, so each one runs when subscribed rather
 * than when called. Writes emit the stored values or complete. Reads emit one result and complete,
 * or signal EmptyRepositoryException when the cache returns null.
 */
package app.cache

import com.cydaza.rider.database.repository.EmptyRepositoryException
import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import io.reactivex.Completable
import io.reactivex.Observable

@Suppress("NON_EXPORTABLE_TYPE")
open class ReactiveCache<K, V : Keyed<K>>(cacheDataSources: List<CacheDataSource<K, V>> = emptyList()) :
    MultiLevelCache<K, V>(cacheDataSources) {

    fun putRx(value: V): Observable<V> = Observable.fromCallable { put(value) }

    fun deleteAllRx(): Completable = Completable.fromAction { clear() }

    fun removeRx(key: K): Completable = Completable.fromAction { remove(key) }

    /**
     * Reads with the given validation mode and the default read policy, so levels are searched
     * until one returns a non-empty valid list.
     */
    fun getAllRx(itemValidation: ItemValidation = ItemValidation.IN_BLOCK): Observable<List<V>> =
        Observable.create<List<V>> { emitter ->
            val result = getAll(itemValidation)
            if (result != null) {
                emitter.emitNext(result)
                emitter.completeObservable()
            } else {
                emitter.errorObservable(EmptyRepositoryException())
            }
        }

    /**
     * Signals an error instead of emitting null, since RxJava streams cannot carry null values.
     */
    fun getByKeyRx(key: K): Observable<V> {
        return Observable.create<V> { emitter ->
            val result = getByKey(key)
            if (result != null) {
                emitter.emitNext(result)
                emitter.completeObservable()
            } else {
                emitter.errorObservable(EmptyRepositoryException())
            }
        }
    }

    fun putAllRx(values: List<V>): Observable<List<V>> = Observable.fromCallable { putAll(values) }
}
