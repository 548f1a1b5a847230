/*
 * Builds a new object on each call, storing id and timestamp under two key names read from
 * CryptoConstants3.
 */
package com.alvotia.internal

import org.json.JSONObject

/** Serializes an [IdTimestamp] into a JSON object. */
object ResultToJsonMapper : (IdTimestamp) -> JSONObject {
    override fun invoke(entry: IdTimestamp): JSONObject {
        val json = JSONObject()
        json.put(CryptoConstants3.valueA, entry.id)
        json.put(CryptoConstants3.valueB, entry.timestamp)
        return json
    }
}
