package com.alvotia.internal

import org.json.JSONObject

internal object RecordSerializer : (TimedKey) -> JSONObject {
    override fun invoke(timedKey: TimedKey): JSONObject {
        val keyName = SettingsKeys.keyOne
        return JSONObject().apply {
            put(SettingsKeys.keyOne, timedKey.code)
            put(SettingsKeys.keyTwo, timedKey.timestamp)
            // A null label omits keyThree entirely, which RecordParser reads back as null.
            if (timedKey.label != null) put(SettingsKeys.keyThree, timedKey.label)
        }
    }
}
