/*
 * Serializable message item size, encoded by constant name because no SerialName is set on the
 * constants.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageItemSize")
enum class MessageItemSize {
    COMPACT,
    LARGE
}
