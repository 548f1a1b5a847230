/*
 * Holds a decoded free-text label and converts it to JourneyTextLabel.
 */
package journey.api

import com.cydaza.rider.domain.estimate.GarneViaTextWrapper
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.google.gson.annotations.SerializedName

data class JourneyTextLabelApiModel(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("placeholder")
    val placeholder: String?,

    @SerializedName("mandatory")
    val mandatory: Boolean?,

    @SerializedName("default_value")
    val defaultValue: String?
) {

    /**
     * name, description and placeholder are each wrapped in GarneViaTextWrapper, and the last two
     * may hold null. defaultValue stays a plain string, and a missing mandatory becomes false.
     */
    fun toDomain(): JourneyTextLabel {
        return JourneyTextLabel(
            id = id,
            name = GarneViaTextWrapper(text = name),
            description = GarneViaTextWrapper(text = description),
            placeholder = GarneViaTextWrapper(text = placeholder),
            mandatory = mandatory ?: false,
            defaultValue = defaultValue
        )
    }
}
