/*
 * Parses the nested counters object of a JSON payload into a TimestampMap, keeping the keys'
 * iteration order.
 */
package com.alvotia.internal

import org.json.JSONObject

object LongMapParser : (JSONObject) -> TimestampMap {

    override fun invoke(json: JSONObject): TimestampMap {
        val key = CounterPayloadBuilder.countersKey
        // A missing or JSON-null counters field is rejected, and getLong throws for any value that
        // cannot be read as a long.
        if (json.isNull(key)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        val map = LinkedHashMap<String, Long>()
        val jsonObject = json.getJSONObject(key)
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val name = iterator.next()
            map[name] = jsonObject.getLong(name)
        }
        return TimestampMap(map)
    }

}
