/*
 * Groups regions under one asset type, which also serves as the geofence's identity key.
 */
package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.repository.Identifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class MovoGeofence(val regions: List<MovoRegion>, val assetType: String) : Identifiable<String> {
    override val key: String
        get() = assetType
}
