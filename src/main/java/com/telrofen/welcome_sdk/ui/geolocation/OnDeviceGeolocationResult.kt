/*
 * Holds where the device is and how far fetching it has got. Address parts start null and
 * coordinates start at 0.0 until a fetch fills them.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * Where the device is, as the geolocation manager found it, and how far finding it got.
 */
data class OnDeviceGeolocationResult(
    val fetchingState: FetchingState,
    val advancedGeolocationInfo: IncodeWelcome.AddressFields? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val adminArea: String? = null,
    val subAdminArea: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val formattedAddress: String? = null
) {
    /**
     * NO_NETWORK is a separate state from UNAVAILABLE.
     */
    enum class FetchingState {
        FETCHING,
        FETCHED,
        UNAVAILABLE,
        NO_NETWORK
    }

    /**
     * address and currentLocation both return formattedAddress.
     */
    val address: String? get() = formattedAddress
    val currentLocation: String? get() = formattedAddress
    val city: String? get() = locality
    /**
     * colony uses subLocality and falls back to subAdminArea when it is null.
     */
    val colony: String? get() = subLocality ?: subAdminArea
    val state: String? get() = adminArea
    val street: String? get() = thoroughfare
    val exteriorNumber: String? get() = subThoroughfare
    /**
     * interiorNumber is always null.
     */
    val interiorNumber: String? get() = null
    val country: String? get() = countryName
}
