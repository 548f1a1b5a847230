package com.cydaza.rider.database.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import app.cache.KeyedItem

// Data Serializer specialized for a cache's internal data type
class DataSerializer<K, V: KeyedItem> (private val typeOfData: Type) {

  /**
   * The getter builds a new TypeToken on every access, and its CacheItem<Any> type erases V.
   */
  companion object {

    // Data Serializer need a Type which is internally used for typing the generic cache item data object
    val typeOfSerializedData: Type
      get() = object : TypeToken<CacheItem<Any>>() {}.type
  }

  /**
   * This is a plain Gson with no custom adapters, and the cast from typeOfData to CacheItem<V> is
   * unchecked.
   */
  private val gson = Gson()

  // Generates serialized data from a type safe cache item data object
  fun serialize(cacheItem: CacheItem<out V>): String = gson.toJson(cacheItem)

  // Generates a type safe cache item from a serialized string
  fun deserialize(string: String): CacheItem<V> = gson.fromJson(string, typeOfData)
}
