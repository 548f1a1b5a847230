/*
 * Stores a string list as JSON text by wrapping it in an object under key: with key k, the list a,
 * b encodes to {"k":["a","b"]}.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

class JsonStringListCodec(val key: String) : StringCodec<List<String>> {

    val serializer: (List<String>?) -> String? = {
        it?.let {
            JSONObject().put(key, JSONArray(it)).toString()
        }
    }

    val deserializer: (String?) -> List<String>? = {
        val obj = it?.let { JSONObject(it) }

        if (obj?.has(key) == true) {
            val array = obj.getJSONArray(key)
            ArrayList<String>().also { list ->
                for (index in 0 until array.length()) {
                    list.add(array.getString(index))
                }
            }
        } else {
            null
        }
    }

    override fun encode(value: List<String>): String? {
        return serializer(value)
    }

    override fun decode(value: String): List<String>? {
        return deserializer(value)
    }
}
