package com.alvotia.internal

import org.json.JSONObject

internal class KeyedMapCodec(private val key: String) : StringCodec<Map<String, String>?> {

    /**
     * The map is nested under the codec's key, for example {"k":{"a":"1"}} for key k, and null
     * encodes to null.
     */
    override fun encode(value: Map<String, String>?): String? {
        return value?.let { map ->
            JSONObject().apply {
                put(key, JSONObject(map))
            }.toString()
        }
    }

    override fun decode(json: String?): Map<String, String>? {
        return json?.let {
            val jsonObject = JSONObject(json)
            // A document without the wrapping key decodes to null, the same as a null input.
            if (jsonObject.has(key)) {
                val nestedObject = jsonObject.getJSONObject(key)
                mutableMapOf<String, String>().apply {
                    nestedObject.keys().forEach { key ->
                        put(key, nestedObject.getString(key))
                    }
                }
            } else {
                null
            }
        }
    }
}
