/*
 * Live state values, serialized through a custom enum serializer rather than by name alone.
 */
package proactive.model

import app.json.serializers.EnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = LiveState.LiveStateSerializer::class)
internal enum class LiveState {
    LIVE,
    UNKNOWN,
    ;
    /**
     * Receives every entry in declaration order, plus UNKNOWN.
     */
    object LiveStateSerializer : EnumSerializer<LiveState>(entries.toTypedArray(), UNKNOWN)
}
