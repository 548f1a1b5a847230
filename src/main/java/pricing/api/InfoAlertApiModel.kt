/*
 * Gson alert with an optional title and a required description; toInfoAlert and InfoAlertMapper
 * copy both fields between the model and the domain type.
 */
package pricing.api

import com.cydaza.rider.domain.pricing.InfoAlert
import com.google.gson.annotations.SerializedName

data class InfoAlertApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String
) {
    fun toInfoAlert(): InfoAlert = InfoAlert(title, description)
}
