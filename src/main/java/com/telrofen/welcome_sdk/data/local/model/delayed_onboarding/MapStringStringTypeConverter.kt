package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

import org.json.JSONObject

@StabilityInferred(parameters = 0)
object MapStringStringTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toJson(map: Map<String, String?>?): String {
        if (map == null) {
            return ""
        }
        val jsonObj = JSONObject()
        map.forEach { (key, value) ->
            jsonObj.put(key, value ?: "")
        }
        return jsonObj.toString()
    }
}
