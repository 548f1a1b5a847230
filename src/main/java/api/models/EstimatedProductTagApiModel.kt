/*
 * Gson model of a product tag, mapped field for field onto the domain Tag.
 */
package api.models

import com.cydaza.rider.domain.estimate.Tag
import com.google.gson.annotations.SerializedName

data class EstimatedProductTagApiModel(
    @SerializedName("text") private val text: String,
    @SerializedName("style") private val style: String
) {
    fun toTag() = Tag(text, style)
}
