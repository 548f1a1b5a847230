package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairSerializer : (BooleanPair) -> Any {
    override fun invoke(obj: BooleanPair): Any {
        return JSONObject().apply {
            put(BooleanPairKeys.debuggerStatusKey, obj.debuggerStatus)
            // This writes isBypassed, while BooleanPairDeserializer fills _bypassCompat from this
            // same key.
            put(BooleanPairKeys.bypassedKey, obj.isBypassed)
        }
    }
}
