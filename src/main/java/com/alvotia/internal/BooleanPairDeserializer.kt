package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairDeserializer : (JSONObject) -> BooleanPair {
    /**
     * Both fields are mandatory. A missing or JSON-null key throws IllegalArgumentException
     * instead of defaulting, so stored data without either key fails to load.
     */
    override fun invoke(json: JSONObject): BooleanPair {
        return BooleanPair(
            if (!json.isNull(BooleanPairKeys.debuggerStatusKey)) {
                json.getBoolean(BooleanPairKeys.debuggerStatusKey)
            } else {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            },
            if (!json.isNull(BooleanPairKeys.bypassedKey)) {
                json.getBoolean(BooleanPairKeys.bypassedKey)
            } else {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
        )
    }
}
