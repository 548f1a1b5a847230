/*
 * One storage level of a layered cache: keyed writes, optionally with explicit timestamps, and
 * reads returned as cache items with metadata.
 */
package app.cache

import com.cydaza.rider.database.repository.CacheItem

@Suppress("NON_EXPORTABLE_TYPE")
interface CacheDataSource<K, V : Keyed<K>> {

    val priority: Int

    val validators: List<ValidityPolicy>

    fun put(value: V)

    fun putAll(values: List<V>)

    fun deleteAll()

    fun getAll(): List<CacheItem<V>>?

    fun getItem(key: K): CacheItem<V>?

    fun remove(key: K)

    fun putWithTimestamp(value: V, timestamp: Long)

    fun putAllWithTimestamps(values: List<Pair<V, Long>>)

    /**
     * An item is valid only if every validator accepts it; with no validators, every item is
     * valid.
     */
    fun isValid(item: CacheItem<out V>) =
        validators.isEmpty() || validators.all {
            it.isValid(item)
        }
}
