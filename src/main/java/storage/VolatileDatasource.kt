package storage

import java.util.concurrent.ConcurrentHashMap
import storage.migration.KeyValueDatasource

/**
 * Counts kept in memory only; they are gone when the process ends.
 */
class VolatileDatasource : KeyValueDatasource {

    private val counts = ConcurrentHashMap<String, Int>()

    override fun getCount(key: String): Int = counts[key] ?: 0

    override fun putCount(key: String, count: Int) {
        counts[key] = count
    }

    override fun remove(key: String) {
        counts.remove(key)
    }
}
