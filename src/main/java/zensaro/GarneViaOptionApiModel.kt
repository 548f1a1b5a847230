/*
 * Gson model for one option in a label search response, converted to the domain GarneViaOption.
 */
package zensaro

import com.cydaza.rider.domain.estimate.GarneViaOption
import com.google.gson.annotations.SerializedName

data class GarneViaOptionApiModel(
        @SerializedName("id")
        private val id: String,
        @SerializedName("name")
        private val name: String,
        @SerializedName("description")
        private val description: String? = null
) {

    /**
     * The fields are private, so this one-to-one copy is the only way out, and a description
     * absent from the JSON stays null.
     */
    fun toGarneViaOption() = GarneViaOption(
            id = id,
            name = name,
            description = description
    )
}
