package com.alvotia.internal

import org.json.JSONObject as b_2

internal object PlaceToJsonFunc : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val kp = p1 as SignalSnapshot2
        // Null fields are left out, so decoding gives them back as null.
        return b_2().also { b ->
            kp.label?.let { b.put(StringKeysA.ITEM_1, it) }
            kp.traceId?.let { b.put(StringKeysA.ITEM_2, it) }
            kp.metadata?.let { b.put(StringKeysA.ITEM_3, it) }
            kp.telemetry?.let { b.put(StringKeysA.ITEM_4, it) }
        }
    }
}
