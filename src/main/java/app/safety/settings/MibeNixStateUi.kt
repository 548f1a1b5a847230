package app.safety.settings

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The safety settings status response: first is the profile photo status, second the profile
 * verification status, each with its raw status name.
 */
data class MibeNixStateUi(
    val first: Status,
    val second: Status,
) {
    /** Read from {"enabled": ..., "value": ...}: Gson can't make the sealed class by itself. */
    @JsonAdapter(StatusAdapter::class)
    sealed class Status {
        data class Enabled(val value: String) : Status()
        data class Disabled(val value: String) : Status()
    }

    internal class StatusAdapter : JsonDeserializer<Status> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Status {
            val status = json.asJsonObject
            val value = status.get("value").asString
            return if (status.get("enabled")?.asBoolean == true) Status.Enabled(value) else Status.Disabled(value)
        }
    }
}
