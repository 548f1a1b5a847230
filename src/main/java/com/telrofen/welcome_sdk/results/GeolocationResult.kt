package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the geolocation module: the address found and its coordinates.
 */
@Keep
class GeolocationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val address: String? = null,
    @JvmField val latitude: Double = 0.0,
    @JvmField val longitude: Double = 0.0
) : BaseResult(resultCode, error) {

    override fun toString(): String =
        "GeolocationResult{resultCode=$resultCode, address=$address, latitude=$latitude, longitude=$longitude}"
}
