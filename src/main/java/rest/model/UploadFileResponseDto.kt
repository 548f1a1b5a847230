/*
 * Internal kotlinx-serializable data class that holds one messageId string from a response.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UploadFileResponseDto(val messageId: String)
