package com.cydaza.rider.database.repository

import app.cache.Keyed
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Converts [CacheItem]s to and from JSON with Gson, using [typeOfData] as the full generic type of the item.
 */
class CacheItemGsonAdapter<K, V : Keyed<K>>(
    private val typeOfData: Type
) {

    private val gson: Gson = Gson()

    /**
     * typeOfData must be the full CacheItem<V> type, because with a raw type Gson rebuilds value
     * as a generic map.
     */
    fun deserialize(string: String): CacheItem<V> = gson.fromJson<CacheItem<V>>(string, typeOfData)

    fun serialize(cacheItem: CacheItem<out V>): String {
        return gson.toJson(cacheItem)
    }

    companion object
}
