/*
 * Serializable holder whose single field maps to the android JSON key.
 */
package settings.dto

import kotlinx.serialization.Serializable

@Serializable
data class BaseUrlDto(val android: String)
