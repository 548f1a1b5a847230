/*
 * Lets Room store a Map<String, Boolean> as one JSON object string and read it back, with null
 * passing through as null in both directions.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

import org.json.JSONObject

@StabilityInferred(parameters = 0)
object MapStringBooleanTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromJson(json: String?): Map<String, Boolean>? {
        if (json == null) {
            return null
        }
        val map = mutableMapOf<String, Boolean>()
        val jsonObj = JSONObject(json)
        // Reads each value as a string and parses it with toBoolean, so only "true" in any case
        // gives true; an empty key always maps to false.
        jsonObj.keys().forEach { key ->
            map[key] = if (key.isNotEmpty()) jsonObj.getString(key).toBoolean() else false
        }
        return map
    }

    @TypeConverter
    @JvmStatic
    fun toJson(map: Map<String, Boolean>?): String? {
        if (map == null) {
            return null
        }
        val jsonObj = JSONObject()
        // put stores JSON booleans, which getString in fromJson reads back as "true" or "false".
        map.forEach { (key, value) ->
            jsonObj.put(key, value)
        }
        return jsonObj.toString()
    }
}
