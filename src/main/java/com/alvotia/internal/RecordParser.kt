package com.alvotia.internal

import org.json.JSONObject

internal object RecordParser : (JSONObject) -> TimedKey {
    override fun invoke(json: JSONObject): TimedKey {
        val codeKey = SettingsKeys.keyOne
        // code and timestamp are required; a missing or JSON null key throws
        // IllegalArgumentException.
        if (json.isNull(codeKey)) throw IllegalArgumentException("Non-nullable field missing in JSON.")
        val code = json.getInt(codeKey)
        val timestampKey = SettingsKeys.keyTwo
        if (json.isNull(timestampKey)) throw IllegalArgumentException("Non-nullable field missing in JSON.")
        val timestamp = json.getLong(timestampKey)
        val labelKey = SettingsKeys.keyThree
        // label is optional and becomes null when absent or JSON null.
        val label = if (!json.isNull(labelKey)) json.getString(labelKey) else null
        return TimedKey(
            code = code,
            timestamp = timestamp,
            label = label,
        )
    }
}
