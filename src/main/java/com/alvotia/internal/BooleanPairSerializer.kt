package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairSerializer : (BooleanPair) -> JSONObject {
    override fun invoke(obj: BooleanPair): JSONObject {
        return JSONObject().apply {
            put(BooleanPairKeys.debuggerStatusKey, obj.primary)
            // This writes isBypassed, while BooleanPairDeserializer fills _bypassCompat from this
            // same key.
            put(BooleanPairKeys.bypassedKey, obj.secondary)
        }
    }
}
