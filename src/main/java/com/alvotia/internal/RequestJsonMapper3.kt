/*
 * Turns a NamedList2 into a JSONObject by writing items as an array under the first key and label
 * under the second. A null field leaves its key out.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

private object RequestJsonMapper3 : (NamedList2) -> JSONObject {
    override fun invoke(request: NamedList2): JSONObject {
        return JSONObject().apply {
            request.items?.let { values ->
                put(
                    EncryptedConstants2.firstDecoded,
                    JSONArray().apply {
                        values.forEach { put(it) }
                    }
                )
            }
            request.label?.let {
                put(EncryptedConstants2.secondDecoded, it)
            }
        }
    }
}
