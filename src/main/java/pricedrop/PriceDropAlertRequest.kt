package pricedrop

import com.google.gson.annotations.SerializedName

/**
 * The estimate group whose prices the rider wants to be alerted about.
 */
data class PriceDropAlertRequest(
    @SerializedName("group_id") val groupId: String
)
