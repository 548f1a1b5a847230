/*
 * Bundles an Upload with its author and metadata values, and carries no serialization annotations.
 */
package rest.model

data class UploadFileDto(
    val author: ButtonType,
    val metadata: MetadataDto,
    val upload: Upload
)
