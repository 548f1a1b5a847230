/*
 * Serializable path model tying a path ID and zrl version to one Condition.
 */
package proactive.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property maps to a snake_case JSON key.
 */
@Serializable
@SerialName("zendesk.android.internal.solsavel.model.Path")
internal data class Path (
    @SerialName("path_id")
    val pathId: String,

    @SerialName("zrl_version")
    val zrlVersion: String,

    @SerialName("condition")
    val condition: Condition,
)
