/*
 * Wrapper for a JSON object whose brands key holds a list of BrandDto entries.
 */
package rest.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.BrandsDto")
data class BrandsDto(
    @SerialName("brands")
    val brands: List<BrandDto>
)
