package com.alvotia.internal

import java.util.LinkedHashMap
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * A long map source.
 */
class LongMapSource : Factories<TimestampMap> {
    private val cache: StringCodec<TimestampMap> = JsonConverter(
        LongMapJsonSerializer,
        LongMapJsonParser
    )
    private val fetcher: Callbacks<TimestampMap> = CacheReader()
    override fun getSerializer(): StringCodec<TimestampMap> = cache
    override fun getTransport(): Callbacks<TimestampMap> = fetcher

    override fun getComparator(): EqualityChecker<TimestampMap> =
        InequalityComparator()

    object LongMapJsonParser : Lambda<TimestampMap>(1), Function1<JSONObject, TimestampMap> {
        override fun invoke(p1: JSONObject): TimestampMap {
            val entriesKey = CounterPayloadBuilder.countersKey
            // A missing or null entries key rejects the input; an empty object yields an empty
            // map.
            if (p1.isNull(entriesKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            // LinkedHashMap keeps keys in the order the JSON iterator yields them.
            val map: MutableMap<String, Long> = LinkedHashMap()
            val jsonObject = p1.getJSONObject(entriesKey)
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // getLong throws JSONException for a value it cannot read as a long, failing the
                // whole parse.
                map[key] = jsonObject.getLong(key)
            }
            return TimestampMap(map)
        }
    }

    override fun isEnabled(): Boolean = true

    object LongMapJsonSerializer : Lambda<JSONObject>(1), Function1<TimestampMap, JSONObject> {
        override fun invoke(p1: TimestampMap): JSONObject {
            return CounterPayloadBuilder.buildCounters(p1)
        }
    }
}
