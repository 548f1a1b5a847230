/*
 * Serializable value holding one flag, enabled, for typing settings.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class TypingSettings(val enabled: Boolean)
