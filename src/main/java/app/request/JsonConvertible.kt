package app.request

import org.json.JSONException
import org.json.JSONObject

/**
 * BaseMessage implements this; each subclass extends the base JSON object.
 */
interface JsonConvertible {
    /**
     * Converts the object to a [org.json.JSONObject].
     *
     * @return JSON representation of the Message.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
