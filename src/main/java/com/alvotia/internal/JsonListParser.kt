/*
 * Builds a NamedList2 from a JSON object using two keys taken from EncryptedConstants2; each value
 * is read only when present and non-null, otherwise it stays null.
 */
package com.alvotia.internal

import org.json.JSONObject

/**
 * Reads an optional string list and an optional label from a JSON object.
 */
object JsonListParser : (JSONObject) -> NamedList2 {
    override fun invoke(json: JSONObject): NamedList2 {
        val listKey = EncryptedConstants2.firstDecoded
        val list = if (!json.isNull(listKey)) {
            ArrayList<String>().also { result ->
                val arr = json.getJSONArray(listKey)
                val length = arr.length()
                var index = 0
                while (index < length) {
                    // The loop ends only once the index returned by addAndSum reaches the array
                    // length, so that call must advance it.
                    index = JsonArrayHelper.addAndSum(arr, index, result, index, 1)
                }
            }
        } else {
            null
        }

        val labelKey = EncryptedConstants2.secondDecoded
        // isNull is true for a missing key or JSON null, so both give a null label instead of
        // getString throwing.
        val label = if (!json.isNull(labelKey)) json.getString(labelKey) else null

        return NamedList2(list, label)
    }
}
