package com.alvotia.internal

import org.json.JSONObject

/**
 * Both fields are required. A missing or JSON-null key throws IllegalArgumentException instead of
 * defaulting.
 */
internal object IdTimestampParser: (JSONObject) -> IdTimestamp {
    override fun invoke(json: JSONObject): IdTimestamp {
        return IdTimestamp(
            if (json.isNull(CryptoConstants3.valueA)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                json.getInt(CryptoConstants3.valueA)
            },
            if (json.isNull(CryptoConstants3.valueB)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                json.getLong(CryptoConstants3.valueB)
            }
        )
    }
}
