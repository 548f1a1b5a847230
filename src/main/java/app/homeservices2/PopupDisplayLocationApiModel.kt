/*
 * Wire model for a popup attached to a home service, copied field by field into the domain
 * PopupDisplayLocation.
 */
package app.homeservices2

import com.google.gson.annotations.SerializedName
import locationpopup.PopupDisplayLocation

data class PopupDisplayLocationApiModel(
    @SerializedName("id") private var id: String,
    @SerializedName("title") private var title: String,
    @SerializedName("description") private var description: String,
    @SerializedName("header_image_url") private var headerImageUrl: String,
    @SerializedName("cooldown_period") private var coolDownPeriod: Long
) {
    /**
     * coolDownPeriod is passed as the raw Long from cooldown_period, with no unit conversion.
     */
    fun toPopupDisplayLocation() = PopupDisplayLocation(
        id = id,
        title = title,
        description = description,
        headerImageUrl = headerImageUrl,
        coolDownPeriod = coolDownPeriod
    )
}
