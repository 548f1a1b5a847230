/*
 * Kotlinx-serializable data class that pairs a SurvivingAppUserDTO with a reason string.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class UserMergeDataDTO(
    val survivingAppUser: SurvivingAppUserDTO,
    val reason: String
)
