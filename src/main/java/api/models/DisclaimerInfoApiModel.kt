/*
 * Gson model of an estimate disclaimer; toDisclaimerInfo copies its four fields, unchanged, into
 * EstimatedDisclaimerInfo.
 */
package api.models

import com.cydaza.rider.domain.estimate.EstimatedDisclaimerInfo
import com.google.gson.annotations.SerializedName

/**
 * Only description is non-nullable; title, type and iconUrl may be absent.
 */
data class DisclaimerInfoApiModel(
    @SerializedName("title") private val title: String?,
    @SerializedName("description") private val description: String,
    @SerializedName("type") private val type: String?,
    @SerializedName("icon_url") private val iconUrl: String?
) {
    fun toDisclaimerInfo() = EstimatedDisclaimerInfo(title, description, type, iconUrl)
}
