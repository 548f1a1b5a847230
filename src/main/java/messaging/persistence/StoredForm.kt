/*
 * Serializable entries for one form: its formId and field values keyed by integer.
 */
package messaging.persistence

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.StoredForm")
data class StoredForm(
    val formId: String,
    val fields: MutableMap<Int, String?> = mutableMapOf()
)
