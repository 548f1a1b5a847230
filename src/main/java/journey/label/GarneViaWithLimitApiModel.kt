package journey.label

import app.journey.labels.GarneViaWithLimit
import com.google.gson.annotations.SerializedName

/**
 * Only description is declared nullable; it passes to the domain model unchanged.
 */
data class GarneViaWithLimitApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?
) {
    fun toDomain() =
        GarneViaWithLimit(
            id = id,
            name = name,
            description = description
        )
}
