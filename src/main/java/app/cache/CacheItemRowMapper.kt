/*
 * Turns a database row into a cache item by deserializing the string stored in its data column.
 */
package app.cache

import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter

class CacheItemRowMapper<K, V : Keyed<K>>(val serializer: CacheItemGsonAdapter<K, V>) : RowMapper<CacheItem<V>> {

    override fun mapRow(columns: Map<String, Any?>): CacheItem<V> {
        val stringData: String = columns["data"] as String
        return serializer.deserialize(stringData)
    }
}
