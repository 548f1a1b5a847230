package com.alvotia.internal

import org.json.JSONObject

internal object RecordJsonWriter : (TimedJson) -> JSONObject {
    /**
     * Builds a new object on each call. A null value leaves its key out, as JSONObject.put does.
     */
    override fun invoke(timedJson: TimedJson): JSONObject {
        return JSONObject().apply {
            put(ObfuscatedStringsD.primaryText, timedJson.json)
            put(ObfuscatedStringsD.secondaryText, timedJson.startTime)
            put(ObfuscatedStringsD.tertiaryText, timedJson.endTime)
        }
    }

}
