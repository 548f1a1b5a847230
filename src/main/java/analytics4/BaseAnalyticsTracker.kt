/*
 * Shared base for trackers that observe analytics events. It keeps a per-tracker map of default
 * user properties, which addDefaultUserProperties fills and clearUserProperties empties, and
 * toPropertyMap merges that map into each event's own properties. The merged map can be turned
 * into an Android Bundle of strings or into a JSONObject. Both conversions write list values as
 * JSON arrays and throw when an entry has neither a list nor a single value.
 */
package analytics4

import android.os.Bundle
import analytics2.AnalyticsEvent
import analytics2.AnalyticsObserver
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.tracking.AppInfo
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseAnalyticsTracker(internal val applicationInformationProvider: AppInfo) :
    AnalyticsObserver {

    companion object {
        // "x.y.z" becomes the number formed by the three parts zero-padded to three digits each, or -1
        fun parseVersionCode(versionName: String): Long {
            // find takes the first x.y.z match anywhere in the text, so "v2.14.3-beta" gives 2, 14
            // and 3, then "002014003", then 2014003.
            Regex("(\\d+)\\.(\\d+)\\.(\\d+)").find(versionName)?.destructured?.let { (major, minor, patch) ->
                val formattedVersion =
                    major.padStart(3, '0') + minor.padStart(3, '0') + patch.padStart(3, '0')
                // toLongOrNull yields null when the digit string is too long for a Long, and that
                // case also returns -1.
                return formattedVersion.toLongOrNull() ?: -1
            }
            return -1
        }
    }

    /**
     * The map is keyed by property name, so setting a default property again replaces the earlier
     * value; entries stay until clearUserProperties runs.
     */
    private val userProperties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>()

    protected fun clearUserProperties() {
        userProperties.clear()
    }

    /**
     * With map plus, the right operand wins on equal keys, so a stored user property overrides an
     * event property of the same name.
     */
    protected fun AnalyticsEvent.toPropertyMap() = properties + userProperties

    protected fun addDefaultUserProperties(userId: String) {
        userProperties[EventPropertyKey.EventSourceKey] = AnalyticsValue("app")
        userProperties[EventPropertyKey.ApplicationKey] = AnalyticsValue("rider")
        userProperties[EventPropertyKey.UserIdKey] = AnalyticsValue(userId)
        userProperties[EventPropertyKey.RiderAppVersionKey] = AnalyticsValue(applicationInformationProvider.version)
    }

    /**
     * Every value ends up as a string. A list becomes its JSON array text, so a list of "a" and
     * "b" is stored as ["a","b"]. A single value uses toString, so true becomes "true".
     */
    protected fun Map<AnalyticsPropertyName, AnalyticsValue<*>>.toBundle(): Bundle {
        val result = mutableMapOf<String, String>()
        for (entry in entries) {
            if (entry.value.valueList != null) {
                val jArray = JSONArray()
                entry.value.valueList?.let { set ->
                    set.forEach { value ->
                        jArray.put(value)
                    }
                }
                result[entry.key.propertyName] = jArray.toString()
            } else {
                // One entry with neither valueList nor value aborts the conversion of the whole
                // map.
                if (entry.value.value == null) throw RuntimeException("Error getting the value of AnalyticsEventProperty")
                result[entry.key.propertyName] = entry.value.value.toString()
            }
        }
        val bundle = Bundle()
        result.forEach { entry ->
            bundle.putString(entry.key, entry.value)
        }
        return bundle
    }

    /**
     * Unlike toBundle, single values keep their own type in the JSON, and lists are stored as
     * JSONArray objects rather than as text.
     */
    protected fun Map<AnalyticsPropertyName, AnalyticsValue<*>>.toJsonProperties(): JSONObject {
        val jsonProperties = JSONObject()
        for (entry in entries) {
            if (entry.value.valueList != null) {
                val jArray = JSONArray()
                entry.value.valueList?.let { set ->
                    set.forEach { value ->
                        jArray.put(value)
                    }
                }
                jsonProperties.put(entry.key.propertyName, jArray)
            } else {
                if (entry.value.value == null) throw RuntimeException("Error getting the value of AnalyticsEventProperty")
                jsonProperties.put(entry.key.propertyName, entry.value.value)
            }
        }
        return jsonProperties
    }

    /**
     * The constructor argument is the key written into bundles and JSON; each toString override
     * supplies a separate display label that is not used as that key.
     */
    abstract class EventPropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        data object ApplicationKey : EventPropertyKey("application") {
            override fun toString(): String {
                return "Application"
            }
        }

        data object RiderAppVersionKey : EventPropertyKey("rider_app_version") {
            override fun toString(): String {
                return "RiderAppVersion"
            }
        }

        data object EventSourceKey : EventPropertyKey("event_source") {
            override fun toString(): String {
                return "Source"
            }
        }

        data object UserIdKey : EventPropertyKey("user_id") {
            override fun toString(): String {
                return "UserId"
            }
        }
    }
}
