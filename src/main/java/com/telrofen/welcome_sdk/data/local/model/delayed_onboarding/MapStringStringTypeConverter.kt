/*
 * Writes a Map<String, String?> as a JSON object string for Room, with null values stored as empty
 * strings.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class MapStringStringTypeConverter {
    @TypeConverter
    fun toJson(map: Map<String, String?>?): String {
        // A null map gives an empty string, not null, unlike the Boolean and Float converters.
        if (map == null) {
            return ""
        }
        val jsonObj = JSONObject()
        map.forEach { (key, value) ->
            jsonObj.put(key, value ?: "")
        }
        return jsonObj.toString()
    }

    /** [toJson] under the name that the generated DAO calls. */
    fun fromMap(map: Map<String, String?>?): String = toJson(map)
}
