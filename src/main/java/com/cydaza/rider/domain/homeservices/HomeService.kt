/*
 * Describes one home service entry: its identity, display fields, optional popup location, banner
 * and load style, and whether it is selected.
 */
package com.cydaza.rider.domain.homeservices

import app.banner.domain.Banner
import app.homeservices.HomeServiceLoadState
import locationpopup.PopupDisplayLocation
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class HomeService(
    val id: ID,
    val name: String,
    val iconUrl: String,
    val supportsQRReader: Boolean,
    val isSelected: Boolean,
    val popupDisplayLocation: PopupDisplayLocation?,
    val banner: Banner?,
    val sectionHeader: String,
    val style: HomeServiceLoadState?
) {

    @DontObfuscate
    enum class ID(val value: String, val selectable: Boolean = true) {
        Car("carsharing"),
        Delivery("delivery"),
        Moped("moped"),
        Hybrid("travel"),
        /**
         * Reservation and ReserveForHours pass selectable = false; every other entry keeps the
         * default true.
         */
        Reservation("reserve", selectable = false),
        Scooter("scooter"),
        Standard("cydaza"),
        Taxi("taxi"),
        ReserveForHours("reserve_for_hours", selectable = false);

        /**
         * fromValue matches the wire value, not the entry name, so fromValue("travel") gives
         * Hybrid, and a null or unknown raw gives null.
         */
        companion object {
            /** Returns the [ID] whose [value] matches [raw], or `null` if unknown. */
            fun fromValue(raw: String?): ID? = entries.find { it.value == raw }
        }
    }
}
