/*
 * Maps the multiConvoEnabled JSON flag to a required Boolean.
 */
package settings.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSettingsDto(
    @SerialName("multiConvoEnabled")
    val isMultiConvoEnabled: Boolean,
)
