/*
 * A serializable metadata map whose Any values need a serializer registered contextually.
 */
package rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MetadataDto(val metadata: Map<String, @Contextual Any>)
