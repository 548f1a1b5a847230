package com.alvotia.internal

import org.json.JSONObject as b_2

internal object ProfileToJsonFunc : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val w = p1 as PairValue
        // Null sides are left out, so decoding gives them back as null.
        return b_2().also { b ->
            w.left?.let { b.put(ConfigStrings2.firstValue, ProfileJsonConverter.toJson(it)) }
            w.right?.let { b.put(ConfigStrings2.secondValue, JsonConverter3.toJson(it)) }
        }
    }
}
