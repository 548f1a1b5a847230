/*
 * Serializable value holding the display name of a proactive message's author.
 */
package solsavel

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageAuthor(
    val displayName: String
)
