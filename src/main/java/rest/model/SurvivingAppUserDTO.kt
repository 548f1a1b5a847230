/*
 * Serializable pair of string IDs, where the JSON key "_id" maps to id.
 */
package rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurvivingAppUserDTO(
    @SerialName("_id")
    val id: String,
    val userId: String
)
