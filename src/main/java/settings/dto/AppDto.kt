/*
 * Serializable app record whose JSON keys come from the private constants below. Every field is
 * non-null with no default, so all four keys are required.
 */
package settings.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private const val KEY_ID = "_id"
private const val KEY_STATUS = "status"
private const val KEY_NAME = "name"
private const val KEY_SETTINGS = "settings"

@Serializable
data class AppDto(
    @SerialName(KEY_ID)
    val id: String,
    @SerialName(KEY_STATUS)
    val status: String,
    @SerialName(KEY_NAME)
    val name: String,
    @SerialName(KEY_SETTINGS)
    val settings: AppSettingsDto,
)
