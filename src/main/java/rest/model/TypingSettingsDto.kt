/*
 * Serializable settings holding a single enabled flag, handled by kotlinx.serialization.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TypingSettingsDto(
    val enabled: Boolean,
)
