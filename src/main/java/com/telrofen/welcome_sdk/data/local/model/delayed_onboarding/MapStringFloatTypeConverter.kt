/*
 * Converts a Map<String, Float> to and from a JSON object string for Room, with null passing
 * through as null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

import org.json.JSONObject

@StabilityInferred(parameters = 0)
object MapStringFloatTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromJson(json: String?): Map<String, Float>? {
        if (json == null) return null
        val map = mutableMapOf<String, Float>()
        val jsonObj = JSONObject(json)
        // Each value goes through getString and then toFloat, so a non-numeric value throws
        // NumberFormatException; an empty key gives 0f.
        jsonObj.keys().forEach { key ->
            map[key] = if (key.isNotEmpty()) jsonObj.getString(key).toFloat() else 0f
        }
        return map
    }

    @TypeConverter
    @JvmStatic
    fun toJson(map: Map<String, Float?>?): String? {
        if (map == null) return null
        val jsonObj = JSONObject()
        // A null value is written as an empty string instead of being dropped, so its key is kept.
        map.forEach { (key, value) ->
            jsonObj.put(key, value ?: "")
        }
        return jsonObj.toString()
    }
}
