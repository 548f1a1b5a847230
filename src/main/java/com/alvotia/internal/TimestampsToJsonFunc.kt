package com.alvotia.internal

import org.json.JSONArray as a_2
import org.json.JSONObject as b_2

internal object TimestampsToJsonFunc : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val qy = p1 as IdListHolder
        // Null ids leave the key out, an empty list writes an empty array, and the order of ids is
        // kept.
        return b_2().also { b ->
            qy.ids?.let { bool ->
                b.put(DecryptedConstants.value, a_2().also {
                    for (v in bool) {
                        it.put(v)
                    }
                })
            }
        }
    }
}
