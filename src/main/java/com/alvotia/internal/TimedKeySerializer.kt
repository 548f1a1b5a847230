package com.alvotia.internal

import org.json.JSONObject

internal object TimedKeySerializer : (TimedKey) -> Any {
    override fun invoke(payload: TimedKey): Any {
        val json = JSONObject().apply {
            put(SettingsKeys.keyOne, payload.code)
            put(SettingsKeys.keyTwo, payload.timestamp)
            // When label is null, keyThree is left out entirely rather than written as JSON null.
            payload.label?.let { label ->
                put(SettingsKeys.keyThree, label)
            }
        }
        return json
    }
}
