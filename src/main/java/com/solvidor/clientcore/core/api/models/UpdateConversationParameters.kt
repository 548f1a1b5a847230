package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.UpdateConversationRequest
import com.solvidor.clientcore.utils.Option
import com.solvidor.clientcore.utils.none
import com.solvidor.clientcore.utils.some
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Parameters for updating a conversation.
 * If a field's value is explicitly set to null, the previous value will be removed.
 * Fields with [Option.None] value are not modified.
 *
 * @param name An unique name of a conversation.
 * @param displayName A human-readable display name of the conversation.
 * @param imageUrl The image URL of the conversation.
 * @param ttl The "time to live" (TTL) of messages sent to this conversation.
 * @param customSortKey A value used for sorting conversations when listing them.
 * @param customData An optional JSON string specified by the user to indicate personalized conversation properties.
 */
data class UpdateConversationParameters @JvmOverloads constructor(
    val name: Option<String> = none(),
    val displayName: Option<String?> = none(),
    val imageUrl: Option<String?> = none(),
    val ttl: Option<Int> = none(),
    val customSortKey: Option<String?> = none(),
    val customData: Option<String?> = none()
) {

    /**
     * Only ttl, customData and customSortKey feed this; name, displayName and imageUrl play no
     * part.
     */
    internal val properties: Option<UpdateConversationRequest.Properties?> get() = when {
        // None of the property fields was given, so properties stay unmodified.
        ttl is Option.None && customData is Option.None && customSortKey is Option.None -> none()
        // With ttl untouched and both other fields set to null, the whole properties value becomes
        // null rather than an object of nulls.
        ttl is Option.None && customData.contains(null) && customSortKey.contains(null) -> some(null)
        else -> some(
            UpdateConversationRequest.Properties(
                custom_sort_key = customSortKey,
                custom_data = customData.mapNotNull { Json.parseToJsonElement(it!!).jsonObject },
                ttl = ttl
            )
        )
    }
}
