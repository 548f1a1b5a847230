/*
 * Converts in both directions between org.json trees and Kotlin maps and lists, recursing through
 * nested values. Unwrapping turns JSONObject.NULL into null and BigDecimal into Double. Wrapping
 * drops map entries whose key isn't a String.
 */
package json

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

fun Any?.unwrapJson(): Any? = when (this) {
    is JSONObject -> this.jsonObjectToMap()
    is JSONArray -> this.jsonArrayToList()
    is BigDecimal -> this.toDouble()
    // NULL is matched by equality after the type checks, so the JSON null sentinel becomes Kotlin
    // null.
    JSONObject.NULL -> null
    else -> this
}

fun Any?.wrapJson(): Any? = when (this) {
    is Map<*, *> -> this.mapToJsonObject()
    is List<*> -> this.listToJsonArray()
    else -> this
}

fun List<*>?.listToJsonArray(): JSONArray? {
    if (this == null) return null

    val jsonArray = JSONArray()

    forEach { jsonArray.put(it.wrapJson()) }

    return jsonArray
}

fun Map<*, *>?.mapToJsonObject(): JSONObject? {
    if (this == null) return null

    val jsonObject = JSONObject()
    for ((k, v) in entries) {
        // Non-String keys are skipped through continue, so a map of 1 to "a" and "b" to 2 yields
        // only {"b":2}.
        jsonObject.put(k as? String ?: continue, v.wrapJson())
    }

    return jsonObject
}

fun JSONArray.jsonArrayToList(): List<Any?> = mutableListOf<Any?>().apply {
    val length = this@jsonArrayToList.length()
    if (length <= 0) return@apply
    for (index in 0 until length) {
        add(this@jsonArrayToList.get(index).unwrapJson())
    }
}

fun JSONObject.jsonObjectToMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    this@jsonObjectToMap.keys().forEach { key ->
        put(key, this@jsonObjectToMap.get(key).unwrapJson())
    }
}

// Only nested objects are converted; every other value becomes an empty map.
fun JSONObject.jsonObjectToNestedMap(): Map<String, Map<String, Any?>> = mutableMapOf<String, Map<String, Any?>>().apply {
    this@jsonObjectToNestedMap.keys().forEach { key ->
        val value = this@jsonObjectToNestedMap.get(key)
        // Arrays, nulls and scalars all become an empty map, so a key is kept even when its value
        // isn't an object.
        val mapValue = when (value) {
            is JSONObject -> value.jsonObjectToMap()
            is JSONArray -> emptyMap()
            JSONObject.NULL -> emptyMap()
            else -> emptyMap()
        }
        put(key, mapValue)
    }
}
