// Stand-in for the Phoenix channels client's message (a frame of the Phoenix JSON protocol:
// topic, event, payload, ref), as the callers in src/main/java (app/rider/state) read it.
package yb0

import org.json.JSONObject

class Envelope(
    private val topic: String?,
    private val event: String?,
    private val payload: JSONObject?,
    private val ref: String?,
) {
    /** The topic. */
    fun a(): String? = topic

    /** The ref. */
    fun b(): String? = ref

    /** The event name. */
    fun c(): String? = event

    /** The payload as JSON text. */
    fun g(): String? = payload?.toString()

    /** The reply status ("ok", "error"), for replies. */
    fun h(): String? = payload?.optString("status")?.takeIf { it.isNotEmpty() }

    /** The reason given in the payload, if any. */
    fun i(): String? = payload?.optString("reason")?.takeIf { it.isNotEmpty() }

    override fun toString(): String = "Envelope(topic=$topic, event=$event, ref=$ref, payload=$payload)"

    companion object {
        fun parse(text: String): Envelope {
            val json = JSONObject(text)
            return Envelope(
                json.optString("topic", null),
                json.optString("event", null),
                json.optJSONObject("payload"),
                if (json.isNull("ref")) null else json.optString("ref"),
            )
        }
    }
}
