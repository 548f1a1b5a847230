package solsavel

import kotlinx.serialization.Serializable

/**
 * One message of a proactive campaign's token payload: who it is from and what it says.
 */
@Serializable
internal data class ProactiveMessage(
    val author: ProactiveMessageAuthor,
    val content: ProactiveMessageContent
)
