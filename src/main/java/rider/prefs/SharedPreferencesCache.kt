/*
 * Pairs a MODE_PRIVATE SharedPreferences file with a ConcurrentHashMap memory cache, which rejects
 * null keys and values. Nothing here keeps the two in sync.
 */
package rider.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

class SharedPreferencesCache(context: Context, fileName: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    val memoryCache = ConcurrentHashMap<String, Any>()
}
