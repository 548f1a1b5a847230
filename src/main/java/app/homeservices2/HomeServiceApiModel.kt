/*
 * Maps one home-service entry from the server response into the domain HomeService. Its nested
 * banner, popup and style models are converted when they are present.
 */
package app.homeservices2

import app.banners.BannerApiModel
import app.banners.toBanner
import com.cydaza.rider.domain.homeservices.HomeService
import com.google.gson.annotations.SerializedName

/**
 * The fields are private vars. The entry is usable only when id resolves to a HomeService.ID.
 */
data class HomeServiceApiModel(
    @SerializedName("banner") private var banner: BannerApiModel?,
    @SerializedName("icon_url") private var iconUrl: String,
    @SerializedName("id") private var id: String,
    @SerializedName("name") private var name: String,
    @SerializedName("popup_display") private var popupDisplayLocation: PopupDisplayLocationApiModel?,
    @SerializedName("supports_qr_reader") private var supportsQrReader: Boolean,
    @SerializedName("section_header") private var sectionHeader: String,
    @SerializedName("style") private var style: ServiceStyleApiModel?
) {

    /**
     * Returns null instead of throwing when the id does not resolve, so callers can drop such
     * entries with mapNotNull.
     */
    fun toHomeService(): HomeService? {
        // This early return means no nested model is converted for an entry whose id
        // HomeService.ID.fromValue gives null for.
        val serviceId = HomeService.ID.fromValue(id) ?: return null

        // isSelected is always false here because the response has no field for it.
        return HomeService(
            id = serviceId,
            name = name,
            iconUrl = iconUrl,
            supportsQRReader = supportsQrReader,
            isSelected = false,
            popupDisplayLocation = popupDisplayLocation?.toPopupDisplayLocation(),
            banner = banner?.toBanner(),
            sectionHeader = sectionHeader,
            style = style?.toDomainStyle()
        )
    }
}
