/*
 * Parses JSON into a TimedKey. The int and long fields are required and throw
 * IllegalArgumentException when absent or null, while the string field becomes null when absent.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ResponseParser : (JSONObject) -> TimedKey {
    override fun invoke(json: JSONObject): TimedKey {
        val code = SettingsKeys.keyOne
        val int = if (json.isNull(code)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            // getInt can still throw JSONException if the value cannot be coerced to a number.
            json.getInt(code)
        }
        val longKey = SettingsKeys.keyTwo
        val long = if (json.isNull(longKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getLong(longKey)
        }
        val stringKey = SettingsKeys.keyThree
        val string = if (!json.isNull(stringKey)) json.getString(stringKey) else null
        return TimedKey(int, long, string)
    }
}
