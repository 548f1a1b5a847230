/*
 * Keeps cache entries in a map keyed by each value's own key, and stamps each entry with the cache
 * version and a write time. Every public method is @Synchronized, so reads and writes on one
 * instance never overlap. The map is created lazily on the first write. It goes back to null when
 * the cache is cleared or emptied, so getAll and getItem then return null, not an empty result.
 */
package app.cache2

import app.cache.CacheDataSource
import app.cache.Keyed
import app.cache.ValidityPolicy
import app.injection.Clock2 as TimeProvider
import com.cydaza.rider.database.repository.CacheItem

class InMemoryCache<K : Any, V : Keyed<K>>(
    private val version: Int,
    private val timeProvider: TimeProvider,
    policies: List<ValidityPolicy>
) : CacheDataSource<K, V> {
    override val priority: Int = 1
    override val validators: List<ValidityPolicy> = policies

    /**
     * Null means empty, and putItem recreates the map. A later put with the same key replaces the
     * earlier item.
     */
    private var cacheMap: MutableMap<K, CacheItem<V>>? = null

    private fun putItem(item: CacheItem<V>) {
        val map = cacheMap ?: mutableMapOf()
        cacheMap = map
        map[item.value.key] = item
    }

    private fun createItem(value: V) = CacheItem(value, version, timeProvider.currentTimeMillis())
    private fun createItemAt(value: V, timestamp: Long) = CacheItem(value, version, timestamp)

    @Synchronized
    override fun put(value: V) = putItem(createItem(value))

    @Synchronized
    override fun putWithTimestamp(value: V, timestamp: Long) {
        // Unlike put, an item with a caller-given timestamp is kept only if isValid accepts it,
        // and a rejected item is dropped without any signal.
        createItemAt(value, timestamp)
            .takeIf { isValid(it) }
            ?.let { putItem(it) }
    }

    @Synchronized
    override fun deleteAll() {
        cacheMap = null
    }

    @Synchronized
    override fun putAll(values: List<V>) {
        values.forEach { put(it) }
    }

    @Synchronized
    override fun putAllWithTimestamps(values: List<Pair<V, Long>>) {
        values.forEach {
            createItemAt(it.first, it.second)
                .takeIf { item -> isValid(item) }
                ?.let { item -> putItem(item) }
        }
    }

    @Synchronized
    override fun getAll() = cacheMap?.values?.toList()

    @Synchronized
    override fun getItem(key: K) = cacheMap?.let { it[key] }

    @Synchronized
    override fun remove(key: K) {
        cacheMap
            ?.apply {
                remove(key)

                // Removing the last key returns the map to null, the same state deleteAll leaves.
                if (keys.isEmpty()) {
                    cacheMap = null
                }
            }
    }
}
