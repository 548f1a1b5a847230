/*
 * Serializable per-conversation UI state whose draft text and forms default to empty, so an id
 * alone is valid.
 */
package messaging.persistence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence")
data class UiPersistence(
    val conversationId: String,
    val composerText: String = "",
    val forms: MutableMap<String, StoredForm> = mutableMapOf()
) {
    /**
     * Labels the output with the serial name, not UiPersistence.
     */
    override fun toString(): String =
        "MessagingUIPersistence(conversationId=$conversationId, composerText=$composerText, forms=$forms)"
}
