/*
 * A serializable transfer object that carries a single string field named type.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDataDto(val type: String)
