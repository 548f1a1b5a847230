/*
 * Trigger types, encoded and decoded through a custom enum serializer.
 */
package proactive.model

import app.json.serializers.EnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TriggerType.TriggerTypeSerializer::class)
internal enum class TriggerType {
    ON_PAGE,
    LOAD_PAGE,
    UNKNOWN;

    /**
     * Built from all entries in declaration order, with UNKNOWN passed alongside.
     */
    object TriggerTypeSerializer : EnumSerializer<TriggerType>(entries.toTypedArray(), UNKNOWN)
}
