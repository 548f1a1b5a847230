/*
 * Reads the multi_attachments JSON flag into a required Boolean.
 */
package settings.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentsRulesDto(
    @SerialName("multi_attachments")
    val multiAttachments: Boolean,
)
