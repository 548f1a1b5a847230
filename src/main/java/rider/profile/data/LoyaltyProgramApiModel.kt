package rider.profile.data

import com.google.gson.annotations.SerializedName

/**
 * A loyalty program offered in the profile response; type may be missing.
 */
data class LoyaltyProgramApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String?
)
