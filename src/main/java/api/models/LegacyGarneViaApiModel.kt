/*
 * Parses one Garne via option and turns it into the domain GarneViaOption.
 */
package api.models

import com.cydaza.rider.domain.estimate.GarneViaOption
import com.google.gson.annotations.SerializedName

data class LegacyGarneViaApiModel(
    @SerializedName("id") private val id: String,
    @SerializedName("name") private val name: String,
    @SerializedName("description") private val description: String?
) {

    /**
     * Copies id, name and the optional description field for field, with no defaults.
     */
    fun toGarneViaOption() = GarneViaOption(id = id, name = name, description = description)

}
