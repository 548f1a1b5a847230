/*
 * Decodes the JSON array named by the receiver's name into a list, passing each element through
 * the receiver's decoder.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal class JsonListDeserializer(private val receiver: JsonFieldCodec<*>) :
    (JSONObject?) -> List<Any?>? {

    override fun invoke(jsonObj: JSONObject?): List<Any?>? {
        val arr: JSONArray? = jsonObj?.optJSONArray(this.receiver.name)

        return if (arr == null) {
            null
        } else {
            val list: MutableList<Any?> = mutableListOf<Any?>()

            for (index in 0..(arr.length() - 1)) {
                // Non-object elements reach the decoder as null, so the list keeps the array's
                // length.
                val element: JSONObject? = arr.optJSONObject(index)

                list.add(this.receiver.decoder(element))
            }

            list
        }
    }
}
