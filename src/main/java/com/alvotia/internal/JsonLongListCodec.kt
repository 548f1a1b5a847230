/*
 * Converts a nullable list of longs to and from a JSON object string that holds the list as an
 * array under the given key. For example, key k and [1, 2] give {"k":[1,2]}. A null input returns
 * null in both directions.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal class JsonLongListCodec(private val key: String) : StringCodec<List<Long>?> {
    private inner class Encoder : (List<Long>?) -> String? {
        override fun invoke(input: List<Long>?): String? = input?.let {
            val array = JSONArray(it)
            JSONObject().also { json ->
                json.put(key, array)
            }.toString()
        }
    }

    private inner class Decoder : (String?) -> List<Long>? {
        override fun invoke(input: String?): List<Long>? = input?.let {
            JSONObject(it)
        }?.takeIf {
            it.has(key)
        }?.let { json ->
            val array = json.getJSONArray(key)
            (0 until array.length()).map { array.getLong(it) }
        }
    }

    private val encoder = Encoder()
    private val decoder = Decoder()

    override fun encode(value: List<Long>?): String? = encoder(value)

    override fun decode(value: String?): List<Long>? = decoder(value)
}
