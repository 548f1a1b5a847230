package journey.label

import com.google.gson.annotations.SerializedName

/** The rider's labels, each with its limit, as the labels endpoint returns them. */
data class LabelWithLimit(
    @SerializedName("labels") val labels: List<GarneViaWithLimitApiModel>
)
