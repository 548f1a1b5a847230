/*
 * Serializable value holding the text body of a proactive message.
 */
package solsavel

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageContent(
    val text: String
)
