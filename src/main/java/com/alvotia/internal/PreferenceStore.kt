package com.alvotia.internal

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The SDK's own preferences (some callers name it EncryptedPrefs or DefaultStore). Values are kept
 * as text; the mapped forms keep a value as its JSON text. Needs SdkContext.appContext.
 */
object PreferenceStore {

    @JvmField
    val PREFS_NAME: String = "com.alvotia.internal.prefs"

    @JvmStatic
    val prefs: SharedPreferences
        get() = SdkContext.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun readSecure(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun readLong(key: String): Long? = readSecure(key)?.toLongOrNull()

    @JvmStatic
    fun <T> readSecureWith(customDeserializer: (JSONObject) -> T, key: String): T? =
        readSecure(key)?.let { customDeserializer(JSONObject(it)) }

    /** A null value removes the key. */
    @JvmStatic
    fun writeSecure(key: String, value: Any?) {
        if (value == null) removeSecure(key) else prefs.edit().putString(key, value.toString()).apply()
    }

    @JvmStatic
    fun <T> writeSecureMapped(key: String, value: T, customSerializer: (T) -> Any?) =
        writeSecure(key, customSerializer(value))

    @JvmStatic
    fun removeSecure(key: String) {
        prefs.edit().remove(key).apply()
    }
}
