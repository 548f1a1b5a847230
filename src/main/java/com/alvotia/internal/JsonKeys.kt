package com.alvotia.internal

import org.json.JSONObject

internal class JsonKeys {
    companion object {
        val keyA = LazyStringCatalog.timedKeyLabel.value
        val keyB = LazyStringCatalog.timedKeyStoreName.value
    }
    val store = JsonFieldCodec<TimedKey2>(
        RecordToJsonAlt, RecordFromJsonAlt,
        keyB
    )

    object RecordFromJsonAlt : Function1<JSONObject, TimedKey2> {
        // key and timestamp are required and throw IllegalArgumentException when null or absent.
        // expiry may be missing.
        override fun invoke(json: JSONObject): TimedKey2 {
            return TimedKey2(
                key = if (!json.isNull(KeyConstants.labelA)) json.getString(KeyConstants.labelA)
                else throw IllegalArgumentException("Non-nullable field missing in JSON."),
                timestamp = if (!json.isNull(KeyConstants.labelB)) json.getLong(KeyConstants.labelB)
                else throw IllegalArgumentException("Non-nullable field missing in JSON."),
                expiry = if (!json.isNull(KeyConstants.labelC)) json.getLong(KeyConstants.labelC) else null
            )
        }
    }

    object RecordToJsonAlt : Function1<TimedKey2, JSONObject> {
        /**
         * expiry is written only when present, and the reader maps an absent key to null.
         */
        override fun invoke(cacheKey: TimedKey2): JSONObject {
            val key1 = KeyConstants.labelA
            val record = JSONObject()
            record.put(KeyConstants.labelA, cacheKey.key)
            record.put(KeyConstants.labelB, cacheKey.timestamp)
            val expiry = cacheKey.expiry
            if (expiry != null) {
                record.put(KeyConstants.labelC, expiry)
            }

            return record
        }
    }
}
