package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter
import org.json.JSONArray

/** Stores a session's list of validation modules as a JSON array. */
object OnboardingValidationModuleListConverter {
    @TypeConverter
    @JvmStatic
    fun toJson(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    @TypeConverter
    @JvmStatic
    fun fromJson(json: String?): List<String>? = json?.let {
        val array = JSONArray(it)
        List(array.length()) { index -> array.getString(index) }
    }
}
