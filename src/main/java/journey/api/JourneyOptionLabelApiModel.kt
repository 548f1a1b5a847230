/*
 * Holds a decoded option label and converts it to JourneyOptionLabel. Option values are delegated
 * to GarneViaOptionApiModel, and search settings are delegated to
 * JourneyOptionLabelSearchApiModel.
 */
package journey.api

import com.cydaza.rider.domain.estimate.GarneViaTextWrapper
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.google.gson.annotations.SerializedName
import zensaro.GarneViaOptionApiModel

data class JourneyOptionLabelApiModel(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("mandatory")
    val mandatory: Boolean?,

    @SerializedName("default_value")
    val defaultValue: GarneViaOptionApiModel?,

    @SerializedName("search")
    val search: JourneyOptionLabelSearchApiModel,

    @SerializedName("options")
    val options: List<GarneViaOptionApiModel>
) {

    /**
     * An absent mandatory becomes false, and an absent default_value means no default option.
     * description may be null inside its wrapper, and options keep their server order. search is
     * used without a null check, so the search key must decode to an object.
     */
    fun toDomain(): JourneyOptionLabel {
        return JourneyOptionLabel(
            labelId = id,
            labelName = GarneViaTextWrapper(text = name),
            labelDescription = GarneViaTextWrapper(text = description),
            mandatory = mandatory ?: false,
            defaultOption = defaultValue?.toGarneViaOption(),
            searchType = search.toDomain(),
            options = options.map { it.toGarneViaOption() }

        )
    }
}
