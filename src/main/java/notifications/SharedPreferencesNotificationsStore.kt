/*
 * Persists a map from Int ids to strings as one JSON string in a private shared preferences file,
 * using Gson in both directions. get parses the stored string back into a map, set replaces it and
 * clear deletes it. Any failure to read yields an empty map instead of an exception.
 */
package notifications

import android.content.Context
import authorization.Holder
import collections.MapUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import java.io.StringReader

internal class SharedPreferencesNotificationsStore(context: Context) : Holder<Map<Int, String>> {

    private val preferencesFileName = "app_notifications_list"
    private val notificationsKey = "notifications"
    private val preferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE)

    override fun get(): Map<Int, String> {
        // A key that was never written or has been cleared reads as the default.
        val string = preferences.getString(notificationsKey, "")!!

        return try {
            // Any parse failure is wrapped and then answered with an empty map
            val parsed = try {
                val reader = JsonReader(StringReader(string))
                // Gson reads this as a Map typed with Int keys and String values, so its keys come
                // back as Int.
                Gson().getAdapter(
                    TypeToken.getParameterized(Map::class.java, Int::class.javaObjectType, String::class.java)
                ).read(reader)
            } catch (exception: Exception) {
                // Wrapping turns any inner failure into one exception type, which the outer catch
                // then handles.
                throw MalformedJsonException(exception)
            }

            // The cast checks only that a non-null Map came back, not its key and value types; a
            // null result fails it and also reaches the outer catch.
            @Suppress("UNCHECKED_CAST")
            parsed as Map<Int, String>
        } catch (exception: Exception) {
            MapUtils.emptyMap()
        }
    }

    override fun set(data: Map<Int, String>) {
        // Removal and write are two separate apply() calls, each queued asynchronously. Gson
        // writes Int keys as JSON property names, so mapOf(3 to "a") is stored as {"3":"a"} and
        // get reads the 3 back as an Int.
        preferences.edit().remove(notificationsKey).apply()
        preferences.edit().putString(notificationsKey, Gson().toJson(data)).apply()
    }

    override fun clear() {
        preferences.edit().remove(notificationsKey).apply()
    }
}
