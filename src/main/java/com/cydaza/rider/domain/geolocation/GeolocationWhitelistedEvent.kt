package com.cydaza.rider.domain.geolocation

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed

/**
 * The event name doubles as its cache key.
 */
@DontObfuscate
data class GeolocationWhitelistedEvent(val name: String) : Keyed<String> {

    override val key: String = name
}
