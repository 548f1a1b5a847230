package app.cache

import com.cydaza.rider.database.repository.CacheItem

@Suppress("NON_EXPORTABLE_TYPE")
open class MultiLevelCache<K, V : Keyed<K>>(cacheDataSources: List<CacheDataSource<K, V>> = emptyList()) {

    /**
     * sortedWith is stable, so levels with equal priority keep the order they were passed in.
     */
    private val dataSources = cacheDataSources.sortedWith(PriorityComparator())

    /**
     * Starts true so the first getAll copies the last level into the upper ones before anything is
     * read.
     */
    open var syncPending = true

    private class PriorityComparator<T : CacheDataSource<*, *>> : Comparator<T> {
        override fun compare(first: T, second: T) = first.priority.compareTo(second.priority)
    }

    @Synchronized
    fun put(value: V): V {
        // Writes go to every level, so whichever level a later read stops at holds the same value.
        dataSources.forEach { cache ->
            cache.put(value)
        }
        return value
    }

    @Synchronized
    fun putAll(values: List<V>): List<V> {
        dataSources.forEach { cache ->
            cache.putAll(values)
        }
        return values
    }

    @Synchronized
    fun clear() {
        dataSources.forEach { cache ->
            cache.deleteAll()
        }
    }

    @Synchronized
    fun remove(key: K) {
        dataSources.forEach { cache ->
            cache.remove(key)
        }
    }

    fun validateItems(
        values: List<CacheItem<V>>,
        cacheDataSource: CacheDataSource<K, V>,
        itemValidation: ItemValidation
    ) = when (itemValidation) {

        // An invalid item is removed only from this level and dropped from the result. Valid items
        // keep their order.
        ItemValidation.INDIVIDUAL ->
            values.mapNotNull { item ->
                if (!cacheDataSource.isValid(item)) {
                    cacheDataSource.remove(item.value.key)
                    null
                } else item
            }

        ItemValidation.IN_BLOCK ->
            if (values.isEmpty()) {
                // Do not check validity of an empty list, since
                // 1- We can't check if it's the result of an invalid or non-existent entry
                // 2- Even if we could, the list is empty so there's no point in checking anything
                values
            } else {
                // Check if _any_ of the items is non-valid, since it's an entire block validation
                // if any one of the items is non-valid we know the block is non-valid
                val hasValidElements = values.none {
                    !cacheDataSource.isValid(it)
                }
                // True only when no item fails isValid, that is, every item in the block is valid.
                if (hasValidElements) {
                    values
                } else {
                    // One invalid item empties the whole level. The empty result then makes getAll
                    // treat this level as a miss.
                    cacheDataSource.deleteAll()
                    emptyList()
                }
            }
    }

    @Synchronized
    open fun getAll(itemValidation: ItemValidation = ItemValidation.IN_BLOCK, readPolicy: ReadPolicy = ReadPolicy.ALL): List<V>? {
        val allCacheResults = mutableMapOf<Int, List<CacheItem<V>>?>()

        // Backfill runs once, unless syncPending is set back to true.
        if (syncPending) {
            backfillLevels()
            syncPending = false
        }
        for ((cacheLevel, cache) in dataSources.withIndex()) {
            // An empty or fully invalid level yields null here, so the loop moves on to the next
            // level.
            allCacheResults[cacheLevel] = cache.getAll()?.let { items ->
                validateItems(items, cache, itemValidation).takeIf {
                    // Only bubble up existing entries
                    it.isNotEmpty()
                }?.also {
                    // We propagate the valid items to the upper levels to keep values up to date
                    propagatePutAll(it, cacheLevel)
                }
            }

            // FIRST_LEVEL_ONLY stops after level 0 even when that level had no entries.
            if (allCacheResults[cacheLevel] != null || readPolicy == ReadPolicy.FIRST_LEVEL_ONLY) {
                break
            }
        }

        // mutableMapOf keeps insertion order, so this is the level that ended the loop. The result
        // is null when that level missed.
        return allCacheResults.values.lastOrNull()?.map { it.value }
    }

    @Synchronized
    open fun getByKey(key: K, readPolicy: ReadPolicy = ReadPolicy.ALL): V? {
        val allCacheResults = mutableMapOf<Int, CacheItem<V>?>()

        for ((cacheLevel, cache) in dataSources.withIndex()) {
            val item = cache.getItem(key)
            allCacheResults[cacheLevel] = item?.takeIf {
                cache.isValid(it)
            }.also {
                if (it != null) {
                    propagatePut(it, cacheLevel)
                } else {
                    // An item that fails validation is deleted from the level that held it, and
                    // the search continues one level down.
                    item?.let {
                        cache.remove(it.value.key)
                    }
                }
            }
            if (allCacheResults[cacheLevel] != null || readPolicy == ReadPolicy.FIRST_LEVEL_ONLY) {
                break
            }
        }

        // By getting the last element, we retrieve the lowest level item
        return allCacheResults.values.lastOrNull()?.value
    }

    /**
     * Copies into every level above fromIndex and keeps the stored timestamp, so a TTL check sees
     * the item's real age.
     */
    fun propagatePut(item: CacheItem<V>, fromIndex: Int) {
        dataSources.take(fromIndex).forEach {
            it.putWithTimestamp(item.value, item.timestamp)
        }
    }

    fun propagatePutAll(items: List<CacheItem<V>>, fromIndex: Int) {
        dataSources.take(fromIndex).forEach {
            it.putAllWithTimestamps(items.map { item -> item.value to item.timestamp })
        }
    }

    /**
     * Backfills the other levels of cache from the last one
     */
    fun backfillLevels() {
        if (dataSources.size > 1) {
            // Items are copied without validation. Each level checks them when they are read.
            dataSources.last().getAll()?.let { propagatePutAll(it, dataSources.lastIndex) }
        }
        syncPending = false
    }
}
