/*
 * Supplies the parts for storing ProviderKvPair values: an SdkInfoCollector as transport and a
 * JsonConverter that maps the key and value to two JSON fields.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class ValueStore(reader: NetworkStateMonitor) : Factories<ProviderKvPair> {

    private val storage = SdkInfoCollector(reader)
    private val flow = JsonConverter(
        serialize = { kv ->
            JSONObject().apply {
                // A null key or value is left out of the JSON. The deserializer's isNull check
                // treats the missing field as null, so nulls survive a round trip.
                kv.key?.let { put(SecretTextDecoder.plainTextOne, it) }
                kv.value?.let { put(SecretTextDecoder.plainTextTwo, it) }
            }
        },
        deserialize = { json ->
            val key = SecretTextDecoder.plainTextOne.takeIf { !json.isNull(it) }?.let { json.getString(it) }
            val value = SecretTextDecoder.plainTextTwo.takeIf { !json.isNull(it) }?.let { json.getString(it) }
            ProviderKvPair(key, value)
        }
    )

    override val transport = storage
    override val isEnabled = true
    override val serializer = flow

    // a new comparator on every access
    override val comparator get() = InequalityComparator<ProviderKvPair>()
}
