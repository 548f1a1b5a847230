package app.advertisement

import com.google.gson.annotations.SerializedName

/**
 * One targeting entry of the ad configuration: a segmentation key and the values it holds.
 */
data class BenefitsGrid(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: List<String>,
)
